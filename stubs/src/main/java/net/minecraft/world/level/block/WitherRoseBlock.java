// Stand-in for Minecraft's wither rose.
package net.minecraft.world.level.block;

public class WitherRoseBlock extends Block {
    public WitherRoseBlock() { super(false, null, null); }
}
