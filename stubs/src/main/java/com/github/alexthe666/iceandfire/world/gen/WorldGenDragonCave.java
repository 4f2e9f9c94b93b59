// Stand-in for Ice and Fire's dragon cave generator.
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class WorldGenDragonCave {
    public void generateCave(LevelAccessor worldIn, int radius, int amount, BlockPos center, RandomSource rand) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z <= radius * radius) {
                        worldIn.m_7731_(new BlockPos(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z), Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
    }
}
