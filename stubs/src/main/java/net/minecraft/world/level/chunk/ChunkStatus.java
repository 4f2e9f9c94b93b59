// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62322_ = new ChunkStatus();
}
