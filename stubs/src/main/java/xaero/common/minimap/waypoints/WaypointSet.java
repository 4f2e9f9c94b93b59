// Stand-in for Xaero's Minimap.
package xaero.common.minimap.waypoints;

import java.util.*;

public record WaypointSet(List<Waypoint> getWaypoints) {
    public WaypointSet() { this(new ArrayList<>()); }
    public void add(Waypoint waypoint) { getWaypoints.add(waypoint); }
}
