// Stand-in for Minecraft.
package net.minecraft.core;

public class SectionPos {
    public static int m_123171_(int blockCoordinate) { return blockCoordinate >> 4; }
}
