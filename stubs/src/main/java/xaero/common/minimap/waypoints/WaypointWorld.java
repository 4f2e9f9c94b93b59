// Stand-in for Xaero's Minimap waypoint world with its current set.
package xaero.common.minimap.waypoints;

public class WaypointWorld {
    private final WaypointSet currentSet = new WaypointSet();

    public WaypointSet getCurrentSet() { return currentSet; }
}
