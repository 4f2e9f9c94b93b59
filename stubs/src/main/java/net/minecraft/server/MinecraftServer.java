// Stand-in for Minecraft: an overworld and a nether saved in one folder; it posts Forge's server events.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.*;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * Builds only two levels; Minecraft also has the End.
     */
    public MinecraftServer(Path save) {
        levels.put(Level.f_46428_, new ServerLevel(Level.f_46428_, new DimensionType(false, 384, -64, 384), save.resolve("data")));
        levels.put(Level.f_46429_, new ServerLevel(Level.f_46429_, new DimensionType(true, 128, 0, 256), save.resolve("DIM-1/data")));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /**
     * Only posts one ServerTickEvent per phase; Minecraft's tick also advances its levels.
     */
    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
        }
    }

    public void stop() throws IOException {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (ServerLevel level : levels.values()) {
            level.m_8895_().m_78151_();
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
    }
}
