// Stand-in for Xaero's Minimap: it also saves the world's waypoints to a file.
package xaero.common.minimap.waypoints;

import java.io.IOException;
import java.nio.file.*;

public record WaypointsManager(WaypointWorld getCurrentWorld, Path saveFile) {
    public WaypointsManager getWorldManagerIO() { return this; }

    public void saveWorld(WaypointWorld world) throws IOException {
        Files.writeString(saveFile, world.getCurrentSet().getWaypoints().toString());
    }
}
