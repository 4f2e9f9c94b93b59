// Stand-in for Xaero's Minimap waypoint set.
package xaero.common.minimap.waypoints;

import java.util.*;

public class WaypointSet {
    private final List<Waypoint> waypoints = new ArrayList<>();

    public List<Waypoint> getWaypoints() { return waypoints; }

    public void add(Waypoint waypoint) { waypoints.add(waypoint); }
}
