/*
 * Collects dragon lair positions from world generation, stores them per level, and answers staff
 * searches with the nearest lair the staff has not already found. Cave and roost features call
 * recordCave and recordRoost, which put packed positions into a concurrent queue keyed by
 * dimension, type and variant. tick moves up to 256 positions per key into each level's
 * DragonLairIndexSavedData, and flush moves everything that is left. search flushes the player's
 * dimension first so fresh lairs are visible, then picks a result that avoids the stack's search
 * history, finds a standing spot near it, sends a waypoint and chat messages, and lists nearby
 * recorded dragon deaths.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.data;

import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonCave;
import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonRoosts;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.WitherRoseBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

import org.hp.ice_and_fire_dragon_seeking_staff.Config;
import org.hp.ice_and_fire_dragon_seeking_staff.IceAndFireDragonSeekingStaff;
import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;
import org.hp.ice_and_fire_dragon_seeking_staff.network.DragonSeekingStaffNetwork;

public final class DragonLairIndexService {
    private static final String SEARCH_HISTORY_TAG = "SearchedLairs";
    /**
     * Shared queue of lair positions not yet written to saved data, held as packed longs. It uses
     * concurrent collections because tick, flush and enqueue all add or remove entries in this map
     * while it is being iterated, and a set naturally drops a position queued twice.
     */
    private static final Map<PendingKey, Set<Long>> pendingPositions = new ConcurrentHashMap<>();
    /**
     * A per-key budget, not a total: each tick may move up to this many positions for every key,
     * so three busy keys can move 768.
     */
    private static final int POSITIONS_PER_TICK = 256;

    private DragonLairIndexService() {
    }

    /**
     * Clears anything left in the queue, then calls DragonLairIndexSavedData.get for every level
     * so each level's index is obtained when the server starts.
     */
    public static void initialize(MinecraftServer server) {
        pendingPositions.clear();
        for (ServerLevel level : server.m_129785_()) {
            DragonLairIndexSavedData.get(level);
        }
    }

    public static void reset() {
        pendingPositions.clear();
    }

    /**
     * A cave is keyed by the position its center gives from m_7949_(). Calls that do not come with
     * a ServerLevelAccessor, and features that DragonLairType cannot map, are skipped.
     */
    public static void recordCave(WorldGenDragonCave feature, LevelAccessor levelAccessor, BlockPos center) {
        if (!(levelAccessor instanceof ServerLevelAccessor serverLevelAccessor)) {
            return;
        }
        Optional<DragonLairType> type = DragonLairType.fromCaveFeature(feature);
        if (type.isEmpty()) {
            return;
        }
        enqueueRecord(serverLevelAccessor.m_6018_(), type.get(), DragonLairType.Variant.UNDERGROUND, center.m_7949_());
    }

    /**
     * Same as recordCave but for roosts, which are stored under the SURFACE variant and keyed by
     * their origin.
     */
    public static void recordRoost(WorldGenDragonRoosts feature, WorldGenLevel level, BlockPos origin) {
        Optional<DragonLairType> type = DragonLairType.fromRoostFeature(feature);
        if (type.isEmpty()) {
            return;
        }
        enqueueRecord(level.m_6018_(), type.get(), DragonLairType.Variant.SURFACE, origin.m_7949_());
    }

    private static void enqueueRecord(ServerLevel level, DragonLairType type, DragonLairType.Variant variant, BlockPos position) {
        PendingKey key = new PendingKey(level.m_46472_(), type, variant);
        // compute adds under the key's lock, so tick and flush cannot drop the set meanwhile. add
        // returns false for a position already queued, so a duplicate is neither stored twice nor
        // logged twice.
        boolean[] queued = new boolean[1];
        pendingPositions.compute(key, (ignored, set) -> {
            set = set == null ? ConcurrentHashMap.newKeySet() : set;
            queued[0] = set.add(position.m_121878_());
            return set;
        });
        if (queued[0]) {
            IceAndFireDragonSeekingStaff.LOGGER.debug("Queued dragon lair record: dimension={}, type={}, variant={}, pos={}",
                    level.m_46472_().m_135782_(), type, variant, position);
        }
    }

    public static void tick(MinecraftServer server) {
        for (Map.Entry<PendingKey, Set<Long>> entry : pendingPositions.entrySet()) {
            PendingKey key = entry.getKey();
            ServerLevel level = server.m_129880_(key.dimension());
            if (level == null) {
                continue;
            }

            Set<Long> positions = entry.getValue();
            DragonLairIndexSavedData data = DragonLairIndexSavedData.get(level);
            int processed = 0;
            Iterator<Long> iterator = positions.iterator();
            // The post-increment stops the loop only once the budget is spent while items remain.
            // With 300 queued, positions 1 to 256 are moved and the 257th check fails, leaving 44
            // for the next tick.
            while (iterator.hasNext() && processed++ < POSITIONS_PER_TICK) {
                Long packedPosition = iterator.next();
                // Only the caller whose remove succeeds writes the position, so a position is
                // never added twice even if tick and flush reach it at the same time.
                if (positions.remove(packedPosition)) {
                    data.add(key.type(), key.variant(), packedPosition);
                }
            }
            // Drops the key under the lock enqueueRecord adds under, so a refilled set is kept.
            pendingPositions.computeIfPresent(key, (ignored, set) -> set.isEmpty() ? null : set);
        }
    }

    /**
     * Skips keys whose dimension the server no longer resolves; their positions stay queued.
     */
    public static void flush(MinecraftServer server) {
        for (Map.Entry<PendingKey, Set<Long>> entry : pendingPositions.entrySet()) {
            PendingKey key = entry.getKey();
            ServerLevel level = server.m_129880_(key.dimension());
            if (level == null) {
                continue;
            }
            flushEntry(level, key, entry.getValue());
        }
    }

    /**
     * Drains only the keys for this level's dimension. search calls it so positions still waiting
     * in the queue are indexed before the lookup.
     */
    public static void flush(ServerLevel level) {
        ResourceKey<Level> targetDimension = level.m_46472_();
        for (Map.Entry<PendingKey, Set<Long>> entry : pendingPositions.entrySet()) {
            PendingKey key = entry.getKey();
            if (key.dimension().equals(targetDimension)) {
                flushEntry(level, key, entry.getValue());
            }
        }
    }

    /**
     * Unlike tick there is no budget here: the whole set is drained in one call.
     */
    private static void flushEntry(ServerLevel level, PendingKey key, Set<Long> positions) {
        DragonLairIndexSavedData data = DragonLairIndexSavedData.get(level);
        for (Long packedPosition : positions) {
            if (positions.remove(packedPosition)) {
                data.add(key.type(), key.variant(), packedPosition);
            }
        }
        pendingPositions.computeIfPresent(key, (ignored, set) -> set.isEmpty() ? null : set);
    }

    /**
     * Each search returns a different lair: positions already found with this stack are excluded,
     * and the new result is appended to that history afterwards. When nothing is left, the player
     * gets a not_found message and the stack is left unchanged.
     */
    public static void search(ServerPlayer player, ItemStack stack, DragonLairType type, DragonLairType.Variant variant) {
        ServerLevel targetLevel = player.m_9236_();
        flush(targetLevel);

        // The history is nested in the stack tag as SearchedLairs, then the dimension id, then a
        // long array keyed by type and variant name, for example FIRE_UNDERGROUND. A stack with no
        // tag starts with an empty history.
        Set<Long> searchedPositions = new HashSet<>();
        CompoundTag stackTag = stack.m_41783_();
        String dimensionKey = targetLevel.m_46472_().m_135782_().toString();
        String variantKey = type.name() + "_" + variant.name();
        if (stackTag != null) {
            CompoundTag historyTag = stackTag.m_128469_(SEARCH_HISTORY_TAG);
            for (long position : historyTag.m_128469_(dimensionKey).m_128467_(variantKey)) {
                searchedPositions.add(position);
            }
        }

        // findNearest measures from the player's current block position and skips every packed
        // position in searchedPositions.
        Optional<BlockPos> nearest = DragonLairIndexSavedData.get(targetLevel).findNearest(type, variant, player.m_20183_(), searchedPositions);
        if (nearest.isEmpty()) {
            player.m_213846_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.not_found",
                    Component.m_237115_(type.translationKey()),
                    Component.m_237115_(variant.translationKey())));
            return;
        }

        BlockPos recordedPos = nearest.get();
        // m_41784_() is used here instead of m_41783_() because a tag is written, which may not
        // have existed during the read above.
        CompoundTag writableStackTag = stack.m_41784_();
        CompoundTag historyTag = writableStackTag.m_128469_(SEARCH_HISTORY_TAG);
        CompoundTag dimensionTag = historyTag.m_128469_(dimensionKey);
        long[] oldPositions = dimensionTag.m_128467_(variantKey);
        // Grows the stored array by one slot. A history of [a, b] becomes [a, b, new], and the
        // nested tags are put back so the whole chain ends up stored in the stack.
        long[] newPositions = Arrays.copyOf(oldPositions, oldPositions.length + 1);
        newPositions[oldPositions.length] = recordedPos.m_121878_();
        dimensionTag.m_128388_(variantKey, newPositions);
        historyTag.m_128365_(dimensionKey, dimensionTag);
        writableStackTag.m_128365_(SEARCH_HISTORY_TAG, historyTag);

        // An UNDERGROUND record at or below level.m_141937_() counts as legacy. Its stored Y is
        // not shown to the player; the resolved standing spot is shown instead.
        boolean legacyUndergroundRecord = variant == DragonLairType.Variant.UNDERGROUND && recordedPos.m_123342_() <= targetLevel.m_141937_();
        BlockPos safeTeleportPos = resolveSafeSurfaceTeleportPos(targetLevel, recordedPos, variant);
        BlockPos displayPos = legacyUndergroundRecord ? safeTeleportPos : recordedPos;
        // Underground waypoints point at the displayed position, while surface waypoints point at
        // the standing spot found near the roost.
        BlockPos waypointPos = variant == DragonLairType.Variant.UNDERGROUND ? displayPos : safeTeleportPos;

        IceAndFireDragonSeekingStaff.LOGGER.debug(
                "Resolved dragon lair teleport for player {}: type={}, variant={}, recordedPos={}, displayPos={}, safeTeleportPos={}, legacyRecord={}",
                player.m_36316_().getName(), type, variant, recordedPos, displayPos, safeTeleportPos, legacyUndergroundRecord);

        DragonSeekingStaffNetwork.sendWaypoint(player, waypointPos, type, variant);
        BlockPos origin = player.m_20183_();
        // Horizontal distance only, computed in long and double so coordinates far from the origin
        // cannot overflow an int. A delta of 30 and 40 gives sqrt(900 + 1600) = 50.
        long deltaX = (long) displayPos.m_123341_() - origin.m_123341_();
        long deltaZ = (long) displayPos.m_123343_() - origin.m_123343_();
        long distance = Math.round(Math.sqrt((double) deltaX * deltaX + (double) deltaZ * deltaZ));
        // SUGGEST_COMMAND puts the teleport command in the player's chat box without running it,
        // and it always targets the safe spot, not the displayed one.
        String teleportCommand = "/tp @s " + safeTeleportPos.m_123341_() + " " + safeTeleportPos.m_123342_() + " " + safeTeleportPos.m_123343_();
        Component clickablePosition = Component.m_237113_(displayPos.m_123341_() + ", " + displayPos.m_123342_() + ", " + displayPos.m_123343_())
                .m_130938_(style -> style
                        .m_131140_(ChatFormatting.AQUA)
                        .m_131162_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, teleportCommand))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("message.ice_and_fire_dragon_seeking_staff.teleport_hint"))));
        player.m_213846_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.found",
                Component.m_237115_(type.translationKey()),
                Component.m_237115_(variant.translationKey()),
                clickablePosition,
                distance));

        // Deaths are searched around the displayed lair position's x and z, using the configured
        // range, which is also shown in the summary line.
        int detectionRange = Config.DEAD_DRAGON_DETECTION_RANGE.get();
        List<DragonDeathIndexSavedData.DragonDeathRecord> nearbyDeaths = DragonDeathIndexSavedData.get(targetLevel)
                .findNear(displayPos.m_123341_(), displayPos.m_123343_(), detectionRange);
        if (!nearbyDeaths.isEmpty()) {
            player.m_213846_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.dead_dragon_summary",
                    detectionRange,
                    nearbyDeaths.size()));
            for (DragonDeathIndexSavedData.DragonDeathRecord death : nearbyDeaths) {
                player.m_213846_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.dead_dragon_detail",
                        Component.m_237115_(death.type().translationKey()),
                        death.stage(),
                        death.y()));
            }
        }
    }

    /**
     * Chooses a spot where a player can stand, searching only the chunk that holds the base
     * column. It tries the base column first, then the nearest column of that chunk with a safe
     * spot, and finally returns a position that has not been checked.
     */
    public static BlockPos resolveSafeSurfaceTeleportPos(ServerLevel level, BlockPos recordedPos, DragonLairType.Variant variant) {
        boolean legacyUndergroundRecord = variant == DragonLairType.Variant.UNDERGROUND && recordedPos.m_123342_() <= level.m_141937_();
        // For legacy records whose coordinate is a multiple of 16, the coordinate is moved 8
        // blocks into the chunk. For example x = 32 or x = -32 becomes 40 or -24, while x = 35
        // stays 35.
        int baseX = legacyUndergroundRecord && (recordedPos.m_123341_() & 0xF) == 0 ? recordedPos.m_123341_() + 8 : recordedPos.m_123341_();
        int baseZ = legacyUndergroundRecord && (recordedPos.m_123343_() & 0xF) == 0 ? recordedPos.m_123343_() + 8 : recordedPos.m_123343_();
        int chunkX = SectionPos.m_123171_(baseX);
        int chunkZ = SectionPos.m_123171_(baseZ);
        // The chunk is requested with the boolean argument true at ChunkStatus.f_62322_, so every
        // later block and heightmap read uses that single chunk.
        ChunkAccess chunk = level.m_6522_(chunkX, chunkZ, ChunkStatus.f_62322_, true);

        OptionalInt directSurfaceY = findSafeSurfaceYInChunk(level, chunk, baseX, baseZ);
        if (directSurfaceY.isPresent()) {
            return new BlockPos(baseX, directSurfaceY.getAsInt(), baseZ);
        }

        int minBlockX = chunk.m_7697_().m_45604_();
        int minBlockZ = chunk.m_7697_().m_45605_();
        BlockPos bestCandidate = null;
        int bestDistanceSquared = Integer.MAX_VALUE;
        // Scans all 256 columns of the chunk. Because a column must be strictly closer than the
        // best so far, the first column found at a given distance in dx, then dz order wins a tie.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int candidateX = minBlockX + dx;
                int candidateZ = minBlockZ + dz;
                int offsetX = candidateX - baseX;
                int offsetZ = candidateZ - baseZ;
                int distanceSquared = offsetX * offsetX + offsetZ * offsetZ;
                // Distance 0 is the base column, which was already tried above. Columns no closer
                // than the current best are skipped before the costly vertical scan.
                if (distanceSquared == 0 || distanceSquared >= bestDistanceSquared) {
                    continue;
                }
                OptionalInt candidateY = findSafeSurfaceYInChunk(level, chunk, candidateX, candidateZ);
                if (candidateY.isPresent()) {
                    bestDistanceSquared = distanceSquared;
                    bestCandidate = new BlockPos(candidateX, candidateY.getAsInt(), candidateZ);
                }
            }
        }
        if (bestCandidate != null) {
            return bestCandidate;
        }

        // The fallback keeps the recorded Y when it is above level.m_141937_(). Otherwise it uses
        // the larger of level.m_5736_() and one above level.m_141937_().
        int fallbackY = recordedPos.m_123342_() > level.m_141937_()
                ? recordedPos.m_123342_()
                : Math.max(level.m_5736_(), level.m_141937_() + 1);
        return new BlockPos(baseX, fallbackY, baseZ);
    }

    /**
     * Returns the Y of the feet for a standing spot in this column, or empty. maxY keeps y + 1 at
     * least one below chunk.m_151558_(), so both body blocks stay inside the chunk.
     */
    private static OptionalInt findSafeSurfaceYInChunk(ServerLevel level, ChunkAccess chunk, int worldX, int worldZ) {
        int minY = chunk.m_141937_();
        int maxY = chunk.m_151558_() - 2;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // When f_63856_() is true, no heightmap is used. The column is scanned from below the
        // f_63865_() limit down to just above minY, and the highest safe spot wins.
        if (level.m_6042_().f_63856_()) {
            int topScanY = Math.min(maxY, minY + level.m_6042_().f_63865_() - 2);
            for (int y = topScanY; y > minY; y--) {
                if (isSafeStandAt(chunk, mutablePos, worldX, y, worldZ)) {
                    return OptionalInt.of(y);
                }
            }
            return OptionalInt.empty();
        }

        // Starts one above the MOTION_BLOCKING_NO_LEAVES heightmap value at the local column (x &
        // 15, z & 15). A column whose start is at or below minY has no spot.
        int heightmapY = chunk.m_5885_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, worldX & 15, worldZ & 15) + 1;
        if (heightmapY <= minY) {
            return OptionalInt.empty();
        }

        int clampedY = Math.min(heightmapY, maxY);
        // Tries the start and up to four blocks above it, then searches down. For a heightmap
        // value of 64, clampedY is 65, the upward scan covers 65 to 69, and the downward scan
        // covers 64 to 58.
        for (int y = clampedY; y <= Math.min(clampedY + 4, maxY); y++) {
            if (isSafeStandAt(chunk, mutablePos, worldX, y, worldZ)) {
                return OptionalInt.of(y);
            }
        }

        // The downward scan stops above the larger of minY and clampedY - 8, so it covers at most
        // seven blocks.
        for (int y = clampedY - 1; y > Math.max(minY, clampedY - 8); y--) {
            if (isSafeStandAt(chunk, mutablePos, worldX, y, worldZ)) {
                return OptionalInt.of(y);
            }
        }

        return OptionalInt.empty();
    }

    /**
     * A spot needs a safe support below the feet and two safe body blocks, at the feet and head.
     * The single mutable position is reused, so each check must finish before the next coordinate
     * is set.
     */
    private static boolean isSafeStandAt(ChunkAccess chunk, BlockPos.MutableBlockPos mutablePos, int x, int y, int z) {
        return isSafeSupport(chunk, mutablePos.m_122178_(x, y - 1, z))
                && isSafeBodySpace(chunk, mutablePos.m_122178_(x, y, z))
                && isSafeBodySpace(chunk, mutablePos.m_122178_(x, y + 1, z));
    }

    /**
     * Hazardous blocks and FluidTags.f_13132_ fluids never support. A FluidTags.f_13131_ fluid
     * counts as support whatever its collision shape; otherwise the collision shape must fail
     * m_83281_().
     */
    private static boolean isSafeSupport(ChunkAccess chunk, BlockPos pos) {
        BlockState state = chunk.m_8055_(pos);
        if (isHazardousBlock(state)) {
            return false;
        }

        FluidState fluid = state.m_60819_();
        if (fluid.m_205070_(FluidTags.f_13132_)) {
            return false;
        }
        if (fluid.m_205070_(FluidTags.f_13131_)) {
            return true;
        }

        return !state.m_60812_(chunk, pos).m_83281_();
    }

    /**
     * The opposite shape test from isSafeSupport: body space requires the collision shape to pass
     * m_83281_(), and there is no exception for FluidTags.f_13131_.
     */
    private static boolean isSafeBodySpace(ChunkAccess chunk, BlockPos pos) {
        BlockState state = chunk.m_8055_(pos);
        if (isHazardousBlock(state)) {
            return false;
        }

        FluidState fluid = state.m_60819_();
        if (fluid.m_205070_(FluidTags.f_13132_)) {
            return false;
        }

        return state.m_60812_(chunk, pos).m_83281_();
    }

    /**
     * Matches blocks in BlockTags.f_13076_, the four listed blocks, sweet berry bushes, wither
     * roses, and campfires whose f_51227_ property is present and true.
     */
    private static boolean isHazardousBlock(BlockState state) {
        return state.m_204336_(BlockTags.f_13076_)
                || state.m_60713_(Blocks.f_49991_)
                || state.m_60713_(Blocks.f_50450_)
                || state.m_60713_(Blocks.f_50128_)
                || state.m_60713_(Blocks.f_152499_)
                || state.m_60734_() instanceof CampfireBlock && state.m_61138_(CampfireBlock.f_51227_) && state.m_61143_(CampfireBlock.f_51227_)
                || state.m_60734_() instanceof SweetBerryBushBlock
                || state.m_60734_() instanceof WitherRoseBlock;
    }

    /**
     * Queue key. Record equality makes the same dimension, type and variant share one pending set.
     */
    private record PendingKey(ResourceKey<Level> dimension, DragonLairType type, DragonLairType.Variant variant) {
    }
}
