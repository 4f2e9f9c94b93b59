// Stand-in for Xaero's Minimap waypoints manager.
package xaero.common.minimap.waypoints;

import java.io.IOException;
import java.nio.file.*;
import java.util.stream.Collectors;

public class WaypointsManager {
    private final WaypointWorld currentWorld;
    private final Path saveFile;

    public WaypointsManager(WaypointWorld currentWorld, Path saveFile) {
        this.currentWorld = currentWorld;
        this.saveFile = saveFile;
    }

    public WaypointWorld getCurrentWorld() { return currentWorld; }

    public WaypointsManager getWorldManagerIO() { return this; }

    public void saveWorld(WaypointWorld world) throws IOException {
        Files.writeString(saveFile, world.getCurrentSet().getWaypoints().stream().map(Waypoint::toString).collect(Collectors.joining("\n")));
    }
}
