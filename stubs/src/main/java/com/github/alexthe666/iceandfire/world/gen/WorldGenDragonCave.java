// Stand-in for Ice and Fire: it carves nothing.
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public abstract class WorldGenDragonCave {
    public void generateCave(LevelAccessor worldIn, int radius, int amount, BlockPos center, RandomSource rand) { }
}
