// Stand-in for Xaero's Minimap.
package xaero.common;

import xaero.common.minimap.waypoints.WaypointsManager;

public record XaeroMinimapSession(WaypointsManager getWaypointsManager) {
    public static XaeroMinimapSession current;
    public static XaeroMinimapSession getCurrentSession() { return current; }
}
