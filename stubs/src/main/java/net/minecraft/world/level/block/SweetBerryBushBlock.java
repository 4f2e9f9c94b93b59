// Stand-in for Minecraft's sweet berry bush.
package net.minecraft.world.level.block;

public class SweetBerryBushBlock extends Block {
    public SweetBerryBushBlock() { super(false, null, null); }
}
