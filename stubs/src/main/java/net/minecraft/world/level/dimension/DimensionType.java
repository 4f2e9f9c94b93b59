// Stand-in for Minecraft.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_63856_, int f_63865_, int minY, int height) { }
