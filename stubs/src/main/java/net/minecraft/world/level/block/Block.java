// Stand-in for Minecraft: a block is solid or not, may hold a fluid, and is in no tag.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final VoxelShape shape;
    public final FluidState fluid;
    private BlockState defaultState = new BlockState(this, null);

    protected Block() { this(false, null); }

    public Block(boolean solid, TagKey<Fluid> fluid) {
        this.shape = new VoxelShape(!solid);
        this.fluid = new FluidState(fluid);
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
}
