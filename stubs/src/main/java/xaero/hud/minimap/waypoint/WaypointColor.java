// Stand-in for Xaero's Minimap waypoint colours.
package xaero.hud.minimap.waypoint;

public enum WaypointColor {
    RED, AQUA, YELLOW
}
