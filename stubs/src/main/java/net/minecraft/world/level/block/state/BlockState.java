// Stand-in for Minecraft: a state has one property value at most, as only the campfire's is used.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block m_60734_, Boolean value) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    /**
     * Always false, while Minecraft checks tag membership.
     */
    public boolean m_204336_(TagKey<Block> tag) { return false; }
    public FluidState m_60819_() { return m_60734_.fluid; }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60734_.shape; }
    /**
     * Any property matches once a value is set, unlike Minecraft.
     */
    public boolean m_61138_(BooleanProperty property) { return value != null; }
    public Boolean m_61143_(BooleanProperty property) { return value; }
    public BlockState m_61124_(BooleanProperty property, Boolean value) { return new BlockState(m_60734_, value); }
}
