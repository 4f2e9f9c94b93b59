// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final VoxelShape shape;
    public final TagKey<Block> tag;
    public final FluidState fluid;
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(boolean solid, TagKey<Block> tag, TagKey<Fluid> fluid) {
        this.shape = new VoxelShape(!solid);
        this.tag = tag;
        this.fluid = new FluidState(fluid);
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
}
