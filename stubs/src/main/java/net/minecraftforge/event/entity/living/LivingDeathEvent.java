// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
    private final Entity entity;
    public LivingDeathEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
