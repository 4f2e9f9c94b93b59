// Stand-in for Ice and Fire's dragon cave generator: it opens only the cave's centre.
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class WorldGenDragonCave {
    public void generateCave(LevelAccessor worldIn, int radius, int amount, BlockPos center, RandomSource rand) {
        worldIn.m_7731_(center, Blocks.f_50016_.m_49966_(), 2);
    }
}
