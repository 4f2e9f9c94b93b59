// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;

public class Blocks {
    public static final Block f_50016_ = new Block(false, null);
    public static final Block f_50069_ = new Block(true, null);
    public static final Block f_49990_ = new Block(false, FluidTags.f_13131_);
    public static final Block f_49991_ = new Block(false, FluidTags.f_13132_);
    public static final Block f_50450_ = new Block(true, null);
    public static final Block f_50128_ = new Block(true, null);
    public static final Block f_152499_ = new Block(false, null);
    public static final Block f_50683_ = new CampfireBlock();
}
