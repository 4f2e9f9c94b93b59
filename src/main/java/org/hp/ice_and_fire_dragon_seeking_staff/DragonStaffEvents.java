/*
 * Records where dragon lairs are generated and where wild dragons die, so the staff can look them
 * up later, by forwarding Forge server events to the lair index service and the death index. The
 * lair index follows the server lifecycle: initialize on start, drain the queue once per tick,
 * flush the queue while stopping, then clear the queue after the server has stopped. Deaths skip
 * the queue and are written straight into the saved data of the dragon's level.
 */
package org.hp.ice_and_fire_dragon_seeking_staff;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.hp.ice_and_fire_dragon_seeking_staff.data.DragonDeathIndexSavedData;
import org.hp.ice_and_fire_dragon_seeking_staff.data.DragonLairIndexService;

@Mod.EventBusSubscriber(modid = IceAndFireDragonSeekingStaff.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DragonStaffEvents {
    private DragonStaffEvents() {
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        DragonLairIndexService.initialize(event.getServer());
    }

    /**
     * LOWEST priority runs this after listeners at higher priorities, and because it does not set
     * receiveCanceled, a death cancelled earlier is never recorded. Only EntityDragonBase
     * instances with m_21824_() false whose level is a ServerLevel are kept.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDragonDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof EntityDragonBase dragon && !dragon.m_21824_() && dragon.m_9236_() instanceof ServerLevel serverLevel) {
            DragonDeathIndexSavedData.get(serverLevel).record(dragon);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both START and END phases, so this check drains the queue
        // exactly once per server tick.
        if (event.phase == TickEvent.Phase.END) {
            DragonLairIndexService.tick(event.getServer());
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        DragonLairIndexService.flush(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        DragonLairIndexService.reset();
    }
}
