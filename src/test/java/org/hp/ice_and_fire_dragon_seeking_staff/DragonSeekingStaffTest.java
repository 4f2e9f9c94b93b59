/*
 * What the mod does, run as the stand-in host loads and drives it.
 */
package org.hp.ice_and_fire_dragon_seeking_staff;

import static org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType.*;
import static org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType.Variant.*;
import static org.hp.ice_and_fire_dragon_seeking_staff.network.DragonSeekingStaffNetwork.sendWaypoint;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.*;
import com.github.alexthe666.iceandfire.world.gen.*;
import com.mojang.authlib.GameProfile;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.ForgeRegistries;

import org.hp.ice_and_fire_dragon_seeking_staff.data.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.*;
import xaero.hud.minimap.waypoint.*;

class DragonSeekingStaffTest {
    /**
     * A fresh folder per test; the restart test builds a second server on the same folder to read
     * back what stop saved.
     */
    @TempDir
    Path save;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    /** Stone at y 64 over x and z 0 to 31, and a player at 0, 0, 0 with the staff got by its id. */
    @BeforeEach
    void start() {
        server = new MinecraftServer(save);
        level = server.m_129880_(Level.f_46428_);
        // i / 32 and i % 32 give x and z from 0 to 31: i = 33 sets stone at 1, 64, 1.
        for (int i = 0; i < 32 * 32; i++) {
            level.m_7731_(new BlockPos(i / 32, 64, i % 32), Blocks.f_50069_.m_49966_(), 3);
        }
        player = new ServerPlayer(level, new GameProfile(null, "Tester"));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(IceAndFireDragonSeekingStaff.MODID, "dragon_seeking_staff"))));
    }

    /**
     * Sets sneaking before each use, then returns every chat message the player has had so far,
     * not only those from this call.
     */
    List<String> use(boolean... sneaking) {
        for (boolean sneak : sneaking) {
            player.m_20260_(sneak);
            player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        }
        return player.messages.stream().map(Component::getString).toList();
    }

    void roost(WorldGenDragonRoosts roost, int x, int z) {
        // Places one above the stone layer; outside x and z 0 to 31 nothing solid lies below, so
        // the roost does not place.
        roost.place(new FeaturePlaceContext<>(level, new BlockPos(x, 65, z)));
    }

    void cave(int x, int y, int z) {
        new WorldGenFireDragonCave().generateCave(level, 0, 1, new BlockPos(x, y, z), null);
    }

    static int fireCaves(ServerLevel level) {
        // Counts indexed fire caves by saving the lair index into a new tag and reading that key's
        // array length.
        return DragonLairIndexSavedData.get(level).m_7176_(new CompoundTag()).m_128467_("FIRE_UNDERGROUND").length;
    }

    void die(DragonType type, int stage, boolean tame) {
        EntityDragonBase dragon = new EntityDragonBase(level, type, stage, tame);
        dragon.m_6034_(9, 70, 9);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dragon));
    }

    @Test
    void sneakUseCyclesTheSixLairKinds() {
        // Mode starts at 0 and each sneak-use adds one first, so the first message is mode 1, Fire
        // Dragon Cave, and the sixth wraps to 0, Fire Dragon Roost.
        assertEquals("[Seeking: Fire Dragon Cave, Seeking: Ice Dragon Roost, Seeking: Ice Dragon Cave, Seeking: Lightning Dragon Roost, "
                + "Seeking: Lightning Dragon Cave, Seeking: Fire Dragon Roost]", use(true, true, true, true, true, true).toString());
    }

    @Test
    void useFindsTheNearestUnfoundLairThenTheNextThenNone() {
        roost(new WorldGenFireDragonRoosts(), 20, 5);
        roost(new WorldGenFireDragonRoosts(), 5, 5);
        use(false, false);
        CompoundTag history = player.m_21120_(InteractionHand.MAIN_HAND).m_41783_().m_128469_("SearchedLairs").m_128469_("minecraft:overworld");
        long[] found = history.m_128467_("FIRE_SURFACE");
        // The three messages are cumulative; 7 and 21 match the rounded horizontal distance from
        // the player at 0, 0: hypot(5, 5) ≈ 7.07 and hypot(20, 5) ≈ 20.6.
        assertEquals(List.of("Fire Dragon Roost at 5, 65, 5, 7 blocks away", "Fire Dragon Roost at 20, 65, 5, 21 blocks away", "No Fire Dragon Roost left to find here"), use(false));
        // The empty search leaves the history's array as the same object, so nothing was written
        // back.
        assertSame(found, history.m_128467_("FIRE_SURFACE"));
        MutableComponent position = (MutableComponent) ((MutableComponent) player.messages.get(0)).getArgs()[2];
        assertEquals("/tp @s 5 65 5", position.m_7383_().m_131182_().m_130623_());
    }

    @Test
    void lairsAreIndexedAtTheEndOfATick256PerKeyAndRoostsOnlyWhenPlaced() {
        for (int x = 0; x < 300; x++) {
            cave(x, 30, 0);
        }
        roost(new WorldGenFireDragonRoosts(), 40, 40);
        assertEquals(0, fireCaves(level));
        server.tick();
        // Nothing was indexed before the first tick; it indexes 256 caves, the second tick the
        // remaining 44.
        assertEquals(256, fireCaves(level));
        server.tick();
        assertEquals(300, fireCaves(level));
        // The roost at 40, 40 had no stone below and was never placed, so the fresh player's first
        // message is the empty result.
        assertEquals("No Fire Dragon Roost left to find here", use(false).get(0));
    }

    @Test
    void stoppingFlushesTheQueueAndARestartLoadsLairsAndDeaths() throws Exception {
        cave(3, 40, 3);
        die(DragonType.ICE, 4, false);
        // No tick ran, so the cave reaches the saved index only through stopping.
        server.stop();
        ServerLevel restarted = new MinecraftServer(save).m_129880_(Level.f_46428_);
        assertEquals(1, fireCaves(restarted));
        // The death at x 9, z 9 is exactly 128 from 9, 137 and 129 from 9, 138, so the inclusive
        // bound keeps only the first.
        assertEquals(1, DragonDeathIndexSavedData.get(restarted).findNear(9, 137, 128).size());
        assertEquals(0, DragonDeathIndexSavedData.get(restarted).findNear(9, 138, 128).size());
    }

    @Test
    void onlyWildDeathsThatNoListenerCancelledAreListed() {
        roost(new WorldGenLightningDragonRoosts(), 5, 5);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, false, LivingDeathEvent.class, event -> event.setCanceled(((EntityDragonBase) event.getEntity()).getDragonStage() == 2));
        die(DragonType.LIGHTNING, 3, false);
        die(DragonType.FIRE, 1, true);
        die(DragonType.FIRE, 2, false);
        // Four sneaks set mode 4, Lightning Dragon Roost; messages 0 to 3 are mode changes and 4
        // is skipped, so the slice holds the count and the one entry, without the tame dragon or
        // the cancelled stage 2 one.
        assertEquals(List.of("Dead dragons within 128 blocks: 1", "Lightning Dragon, stage 3, y 70"), use(true, true, true, true, false).subList(5, 7));
    }

    @Test
    void theStandingSpotAvoidsHazardsStandsOnWaterAndRespectsCeilingsAndLegacyCaves() {
        // Each block goes under 5, 65, 5 in turn and maps to the expected x, 4 meaning the spot
        // left that column and 5 that it stayed; the same block is overwritten each time, so Map
        // order does not matter.
        Map.of(Blocks.f_50450_.m_49966_(), 4, Blocks.f_50683_.m_49966_(), 4, Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, false), 5,
                Blocks.f_49990_.m_49966_(), 5).forEach((under, x) -> {
            level.m_7731_(new BlockPos(5, 64, 5), under, 3);
            assertEquals(x, DragonLairIndexService.resolveSafeSurfaceTeleportPos(level, new BlockPos(5, 65, 5), SURFACE).m_123341_());
        });
        ServerLevel nether = server.m_129880_(Level.f_46429_);
        nether.m_7731_(new BlockPos(5, 30, 5), Blocks.f_50069_.m_49966_(), 3);
        nether.m_7731_(new BlockPos(5, 127, 5), Blocks.f_50069_.m_49966_(), 3);
        // With a floor at y 30 and a block at y 127 in this dimension, the spot stays at 31 on the
        // floor.
        assertEquals(31, DragonLairIndexService.resolveSafeSurfaceTeleportPos(nether, new BlockPos(5, 31, 5), SURFACE).m_123342_());
        cave(16, -64, 16);
        // Message 0 is the mode change to Fire Dragon Cave; the cave from y -64 is reported at 24,
        // 65, 24, and 34 is hypot(24, 24) ≈ 33.9 rounded.
        assertEquals("Fire Dragon Cave at 24, 65, 24, 34 blocks away", use(true, false).get(1));
    }

    @Test
    void aFoundLairArrivesOnceAsASavedXaeroWaypointAndOnlyWithXaeroAndASession() throws Exception {
        roost(new WorldGenFireDragonRoosts(), 8, 8);
        WaypointWorld world = new WaypointWorld();
        XaeroMinimapSession.current = new XaeroMinimapSession(new WaypointsManager(world, save.resolve("waypoints")));
        Set<String> mods = ModList.get().loadedMods();
        mods.add("xaerominimap");
        use(false);
        sendWaypoint(player, new BlockPos(8, 65, 8), FIRE, SURFACE);
        mods.remove("xaerominimap");
        sendWaypoint(player, new BlockPos(1, 2, 3), FIRE, SURFACE);
        mods.add("xaerominimap");
        XaeroMinimapSession.current = null;
        sendWaypoint(player, new BlockPos(1, 2, 3), FIRE, SURFACE);
        // Only the roost at 8, 65, 8 is expected, once, so the repeat send added nothing, nor did
        // the sends without the mod or without a session.
        assertEquals(List.of(new Waypoint(8, 65, 8, "Fire Dragon Roost", "F", WaypointColor.RED, WaypointPurpose.NORMAL)), world.getCurrentSet().getWaypoints());
        assertTrue(Files.exists(save.resolve("waypoints")));
    }

    @Test
    void lairTypesMapOnlyTheThreeKindsAndBuildFeatureIds() {
        // An anonymous subclass of the base cave generator is none of the three kinds, so it maps
        // to empty.
        assertEquals(Optional.empty(), fromCaveFeature(new WorldGenDragonCave() { }));
        assertEquals("iceandfire:ice_dragon_cave", ICE.placedFeatureId(UNDERGROUND).toString());
    }
}
