/*
 * The mod's network channel, which carries a found lair to the searching player's client.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.network;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.hp.ice_and_fire_dragon_seeking_staff.IceAndFireDragonSeekingStaff;
import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;

public final class DragonSeekingStaffNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks accept only the exact string "1", so a peer with any other
     * PROTOCOL_VERSION is refused the channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(IceAndFireDragonSeekingStaff.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private DragonSeekingStaffNetwork() {
    }

    public static void register() {
        // Discriminator 0 is the channel's only message; register must run once before
        // sendWaypoint, which the mod constructor does.
        CHANNEL.registerMessage(0, DragonLairWaypointMessage.class, DragonLairWaypointMessage::encode,
                DragonLairWaypointMessage::decode, DragonLairWaypointMessage::handle);
    }

    public static void sendWaypoint(ServerPlayer player, BlockPos position, DragonLairType type, DragonLairType.Variant variant) {
        // PacketDistributor.PLAYER targets just this player's connection, so only the searcher
        // gets the waypoint.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new DragonLairWaypointMessage(position, type, variant));
    }
}
