/*
 * The mod's entry point: registers the staff, the common config and the waypoint channel.
 */
package org.hp.ice_and_fire_dragon_seeking_staff;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonSeekingStaffItem;
import org.hp.ice_and_fire_dragon_seeking_staff.network.DragonSeekingStaffNetwork;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(IceAndFireDragonSeekingStaff.MODID)
public final class IceAndFireDragonSeekingStaff {
    /**
     * Namespace for the item registry, the network channel and the logger, so the staff's id is
     * MODID:dragon_seeking_staff, the id the tests look up.
     */
    public static final String MODID = "ice_and_fire_dragon_seeking_staff";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * The supplier runs only when the deferred register fires on the mod bus, so this object holds
     * no item until then.
     */
    public static final RegistryObject<Item> DRAGON_SEEKING_STAFF = ITEMS.register("dragon_seeking_staff",
            () -> new DragonSeekingStaffItem(new Item.Properties().m_41487_(1)));

    public IceAndFireDragonSeekingStaff(FMLJavaModLoadingContext context) {
        // Without this, the register never hears the registry event and the staff is never
        // created.
        ITEMS.register(context.getModEventBus());
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Registers the channel's message at construction, so a later waypoint send finds it
        // registered.
        DragonSeekingStaffNetwork.register();
    }
}
