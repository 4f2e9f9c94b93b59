// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block m_60734_, Map<BooleanProperty, Boolean> values) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.equals(m_60734_.tag); }
    public FluidState m_60819_() { return m_60734_.fluid; }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60734_.shape; }
    public boolean m_61138_(BooleanProperty property) { return values.containsKey(property); }
    public Boolean m_61143_(BooleanProperty property) { return values.get(property); }

    public BlockState m_61124_(BooleanProperty property, Boolean value) {
        Map<BooleanProperty, Boolean> newValues = new HashMap<>(values);
        newValues.put(property, value);
        return new BlockState(m_60734_, newValues);
    }
}
