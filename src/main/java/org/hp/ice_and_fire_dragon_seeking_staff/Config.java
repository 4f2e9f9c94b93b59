/*
 * The mod's common config: how far around a found lair recorded dragon deaths are listed.
 */
package org.hp.ice_and_fire_dragon_seeking_staff;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue DEAD_DRAGON_DETECTION_RANGE = BUILDER
            .comment("Horizontal range in blocks around a found lair within which recorded dragon deaths are listed")
            .defineInRange("deadDragonDetectionRange", 128, 0, 4096);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
