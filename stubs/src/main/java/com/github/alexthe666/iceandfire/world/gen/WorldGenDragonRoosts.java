// Stand-in for Ice and Fire: it places only on a solid block, and draws nothing.
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public abstract class WorldGenDragonRoosts {
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        BlockPos origin = context.m_159777_();
        BlockPos below = new BlockPos(origin.m_123341_(), origin.m_123342_() - 1, origin.m_123343_());
        return !context.m_159774_().m_8055_(below).m_60812_(context.m_159774_(), below).m_83281_();
    }
}
