// Stand-in for Xaero's Minimap.
package xaero.hud.minimap.waypoint;

public enum WaypointColor {
    RED, AQUA, YELLOW
}
