/*
 * Adds a found lair as a waypoint in the Xaero minimap's current waypoint set on the client, then
 * saves that world's waypoints. Each guard returns quietly: no minimap mod, no session, or no
 * current waypoint world all leave the message ignored. The fire, ice and lightning lair types
 * each map to a one-letter symbol and a colour.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.client;

import java.io.IOException;

import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;

import org.hp.ice_and_fire_dragon_seeking_staff.IceAndFireDragonSeekingStaff;
import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;
import org.hp.ice_and_fire_dragon_seeking_staff.network.DragonLairWaypointMessage;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.common.minimap.waypoints.WaypointSet;
import xaero.common.minimap.waypoints.WaypointWorld;
import xaero.common.minimap.waypoints.WaypointsManager;
import xaero.hud.minimap.waypoint.WaypointColor;
import xaero.hud.minimap.waypoint.WaypointPurpose;

public final class DragonSeekingStaffXaeroClient {
    private DragonSeekingStaffXaeroClient() {
    }

    public static void addWaypoint(DragonLairWaypointMessage message) {
        // Checked before any Xaero class is used, so nothing else here runs when that mod is
        // absent.
        if (!ModList.get().isLoaded("xaerominimap")) {
            return;
        }

        XaeroMinimapSession session = XaeroMinimapSession.getCurrentSession();
        if (session == null) {
            return;
        }

        WaypointsManager manager = session.getWaypointsManager();
        WaypointWorld world = manager.getCurrentWorld();
        if (world == null) {
            return;
        }

        WaypointSet set = world.getCurrentSet();
        int x = message.position().m_123341_();
        int y = message.position().m_123342_();
        int z = message.position().m_123343_();

        // Re-sending the same lair adds nothing: an existing waypoint with the exact same x, y and
        // z is treated as a duplicate unless Xaero reports it as effectively deleted.
        for (Waypoint waypoint : set.getWaypoints()) {
            if (!waypoint.isEffectivelyDeleted() && waypoint.getX() == x && waypoint.getY() == y && waypoint.getZ() == z) {
                return;
            }
        }

        // The label is the translated type and translated variant joined by a space, resolved on
        // the client in its current language.
        String name = Component.m_237115_(message.type().translationKey()).getString()
                + " "
                + Component.m_237115_(message.variant().translationKey()).getString();
        String symbol = switch (message.type()) {
            case FIRE -> "F";
            case ICE -> "I";
            case LIGHTNING -> "L";
        };
        set.add(new Waypoint(x, y, z, name, symbol, waypointColor(message.type()), WaypointPurpose.NORMAL));
        // A failed save is only logged, so the new waypoint stays in the in-memory set but may not
        // survive a restart.
        try {
            manager.getWorldManagerIO().saveWorld(world);
        } catch (IOException exception) {
            IceAndFireDragonSeekingStaff.LOGGER.error("Failed to save Xaero waypoint", exception);
        }
    }

    private static WaypointColor waypointColor(DragonLairType type) {
        return switch (type) {
            case FIRE -> WaypointColor.RED;
            case ICE -> WaypointColor.AQUA;
            case LIGHTNING -> WaypointColor.YELLOW;
        };
    }
}
