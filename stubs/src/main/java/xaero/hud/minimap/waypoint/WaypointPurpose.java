// Stand-in for Xaero's Minimap.
package xaero.hud.minimap.waypoint;

public enum WaypointPurpose {
    NORMAL
}
