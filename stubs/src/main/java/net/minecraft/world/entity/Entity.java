// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private BlockPos position = new BlockPos(0, 0, 0);
    private boolean shiftKeyDown;
    protected Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return position; }
    /**
     * Casts toward zero; Minecraft floors, so -0.5 gives -1 there.
     */
    public void m_6034_(double x, double y, double z) { position = new BlockPos((int) x, (int) y, (int) z); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
