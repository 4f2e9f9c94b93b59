// Stand-in for Minecraft: a heightmap is the top block that is solid or holds a fluid.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public record ChunkAccess(ChunkPos m_7697_, DimensionType type, Map<Long, BlockState> blocks) implements BlockGetter {
    public int m_141937_() { return type.minY(); }
    public int m_151558_() { return type.minY() + type.height(); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_()); }
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) { return blocks.put(pos.m_121878_(), state); }

    /**
     * The type is ignored and the column is scanned on each call, unlike Minecraft, which keeps
     * one stored heightmap per type.
     */
    public int m_5885_(Heightmap.Types heightmap, int localX, int localZ) {
        int y = m_151558_();
        BlockState state;
        do {
            state = m_8055_(new BlockPos(m_7697_.m_45604_() + localX, --y, m_7697_.m_45605_() + localZ));
        } while (y >= m_141937_() && state.m_60734_().shape.m_83281_() && state.m_60819_().m_76178_());
        return y;
    }
}
