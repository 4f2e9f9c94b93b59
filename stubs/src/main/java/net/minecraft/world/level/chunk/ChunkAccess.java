// Stand-in for Minecraft's chunk.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChunkAccess implements BlockGetter {
    private final ChunkPos pos;
    private final DimensionType dimensionType;
    private final Map<Long, BlockState> blocks = new HashMap<>();

    public ChunkAccess(ChunkPos pos, DimensionType dimensionType) {
        this.pos = pos;
        this.dimensionType = dimensionType;
    }

    public ChunkPos m_7697_() { return pos; }

    public int m_141937_() { return dimensionType.minY(); }

    public int m_151558_() { return dimensionType.minY() + dimensionType.height(); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_()); }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) { return blocks.put(pos.m_121878_(), state); }

    // The top block that blocks motion or holds a fluid; there are no leaves here.
    public int m_5885_(Heightmap.Types type, int localX, int localZ) {
        int y = m_151558_();
        BlockState state;
        do {
            state = m_8055_(new BlockPos(pos.m_45604_() + localX, --y, pos.m_45605_() + localZ));
        } while (y >= m_141937_() && state.m_60734_().shape.m_83281_() && state.m_60819_().m_76178_());
        return y;
    }
}
