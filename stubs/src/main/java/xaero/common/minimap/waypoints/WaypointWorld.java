// Stand-in for Xaero's Minimap.
package xaero.common.minimap.waypoints;

public record WaypointWorld(WaypointSet getCurrentSet) {
    public WaypointWorld() { this(new WaypointSet()); }
}
