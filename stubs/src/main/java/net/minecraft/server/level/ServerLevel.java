// Stand-in for Minecraft: chunks are made on demand.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final DimensionDataStorage dataStorage;
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();

    public ServerLevel(ResourceKey<Level> dimension, DimensionType dimensionType, Path dataDirectory) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.dataStorage = new DimensionDataStorage(dataDirectory, new HashMap<>());
    }

    public boolean m_5776_() { return false; }
    public ServerLevel m_6018_() { return this; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public DimensionType m_6042_() { return dimensionType; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public int m_141937_() { return dimensionType.minY(); }
    public int m_5736_() { return 63; }

    /**
     * Status and create are ignored and a missing chunk is always made, whereas Minecraft can
     * return null for an unloaded chunk when create is false.
     */
    public ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean create) {
        return chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ), pos -> new ChunkAccess(pos, dimensionType, new HashMap<>()));
    }

    public BlockState m_8055_(BlockPos pos) { return m_6522_(pos.m_123341_() >> 4, pos.m_123343_() >> 4, null, true).m_8055_(pos); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        m_6522_(pos.m_123341_() >> 4, pos.m_123343_() >> 4, null, true).m_6978_(pos, state, false);
        return true;
    }
}
