/*
 * One level's recorded dragon lairs: packed block positions per lair type and variant, kept in the
 * level's saved data so they survive a server restart.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.data;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;

public final class DragonLairIndexSavedData extends SavedData {
    private static final String DATA_NAME = "ice_and_fire_dragon_seeking_staff_lairs";
    // Keyed by type and variant name, for example FIRE_UNDERGROUND, as in the stack's history.
    private final Map<String, Set<Long>> positions = new HashMap<>();

    public static DragonLairIndexSavedData get(ServerLevel level) {
        // DATA_NAME differs from the deaths index, so both indexes sit side by side in the same
        // level's saved data.
        return level.m_8895_().m_164861_(DragonLairIndexSavedData::load, DragonLairIndexSavedData::new, DATA_NAME);
    }

    private static DragonLairIndexSavedData load(CompoundTag tag) {
        DragonLairIndexSavedData data = new DragonLairIndexSavedData();
        for (String key : tag.m_128431_()) {
            for (long position : tag.m_128467_(key)) {
                // Sets are made per position, so a key saved with an empty array gets no entry
                // after a load.
                data.positions.computeIfAbsent(key, ignored -> new HashSet<>()).add(position);
            }
        }
        return data;
    }

    public void add(DragonLairType type, DragonLairType.Variant variant, long packedPosition) {
        // Set.add returns false for a position already present, so adding the same packed position
        // twice calls m_77762_ only once.
        if (positions.computeIfAbsent(type.name() + "_" + variant.name(), ignored -> new HashSet<>()).add(packedPosition)) {
            m_77762_();
        }
    }

    /**
     * Empty when the key has no positions or all of them are in excluded, which holds packed longs
     * as stored here; among equal distances the pick follows set order.
     */
    public Optional<BlockPos> findNearest(DragonLairType type, DragonLairType.Variant variant, BlockPos from, Set<Long> excluded) {
        return positions.getOrDefault(type.name() + "_" + variant.name(), Set.of()).stream()
                .filter(position -> !excluded.contains(position))
                .map(BlockPos::m_122022_)
                .min(Comparator.comparingDouble(position -> position.m_123331_(from)));
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // One long array per type and variant key, as load expects.
        positions.forEach((key, keyPositions) -> tag.m_128388_(key, keyPositions.stream().mapToLong(Long::longValue).toArray()));
        return tag;
    }
}
