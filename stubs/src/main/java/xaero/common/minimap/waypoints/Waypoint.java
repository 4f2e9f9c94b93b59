// Stand-in for Xaero's Minimap.
package xaero.common.minimap.waypoints;

import xaero.hud.minimap.waypoint.*;

public record Waypoint(int getX, int getY, int getZ, String getName, String getSymbol, WaypointColor getWaypointColor, WaypointPurpose getPurpose) {
    public boolean isEffectivelyDeleted() { return false; }
}
