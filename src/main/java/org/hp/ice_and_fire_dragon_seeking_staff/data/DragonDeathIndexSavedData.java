/*
 * One level's recorded wild dragon deaths: the dragon's type, stage and block position, kept in the
 * level's saved data so they survive a server restart.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.data;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;

public final class DragonDeathIndexSavedData extends SavedData {
    private static final String DATA_NAME = "ice_and_fire_dragon_seeking_staff_deaths";
    private final List<DragonDeathRecord> deaths = new ArrayList<>();

    public static DragonDeathIndexSavedData get(ServerLevel level) {
        // One index per level: DATA_NAME names the saved entry, and load and the no-argument
        // constructor are the two ways it is built.
        return level.m_8895_().m_164861_(DragonDeathIndexSavedData::load, DragonDeathIndexSavedData::new, DATA_NAME);
    }

    // Each death is an int array under its index: the type's ordinal, the stage, then x, y and z.
    private static DragonDeathIndexSavedData load(CompoundTag tag) {
        DragonDeathIndexSavedData data = new DragonDeathIndexSavedData();
        // Keys are read in the tag's key-set order with no sort by index, so list order after a
        // load can differ from the saved order.
        for (String key : tag.m_128431_()) {
            int[] death = tag.m_128465_(key);
            // The ordinal indexes DragonLairType.values(), so reordering that enum changes what
            // saved deaths read as.
            data.deaths.add(new DragonDeathRecord(DragonLairType.values()[death[0]], death[1], death[2], death[3], death[4]));
        }
        return data;
    }

    public void record(EntityDragonBase dragon) {
        BlockPos position = dragon.m_20183_();
        // A dragon type with no lair type is dropped, and m_77762_ is called only when a death is
        // added.
        DragonLairType.fromIceAndFireType(dragon.dragonType).ifPresent(type -> {
            deaths.add(new DragonDeathRecord(type, dragon.getDragonStage(), position.m_123341_(), position.m_123342_(), position.m_123343_()));
            m_77762_();
        });
    }

    public List<DragonDeathRecord> findNear(int x, int z, int range) {
        // Horizontal distance only, with y ignored, and the bound is inclusive: a death at x 9, z
        // 9 is listed for 9, 137 with range 128, since hypot(0, 128) is 128, but not for z 138.
        return deaths.stream().filter(death -> Math.hypot((double) death.x() - x, (double) death.z() - z) <= range).toList();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (int i = 0; i < deaths.size(); i++) {
            DragonDeathRecord death = deaths.get(i);
            // Each key is the death's list index as a string, the layout load reads back.
            tag.m_128385_(String.valueOf(i), new int[] {death.type().ordinal(), death.stage(), death.x(), death.y(), death.z()});
        }
        return tag;
    }

    public record DragonDeathRecord(DragonLairType type, int stage, int x, int y, int z) {
    }
}
