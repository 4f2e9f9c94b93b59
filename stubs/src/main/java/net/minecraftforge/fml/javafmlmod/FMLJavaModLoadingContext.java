// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    /**
     * Ignored here; Forge registers it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { }
}
