// Stand-in for Ice and Fire.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityDragonBase extends Entity {
    public DragonType dragonType;
    private final int stage;
    private final boolean tame;

    public EntityDragonBase(Level level, DragonType dragonType, int stage, boolean tame) {
        super(level);
        this.dragonType = dragonType;
        this.stage = stage;
        this.tame = tame;
    }

    /**
     * Fixed here; Ice and Fire computes stage from age.
     */
    public int getDragonStage() { return stage; }
    public boolean m_21824_() { return tame; }
}
