/*
 * A found lair sent to the client, which adds it as a minimap waypoint.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.hp.ice_and_fire_dragon_seeking_staff.client.DragonSeekingStaffXaeroClient;
import org.hp.ice_and_fire_dragon_seeking_staff.item.DragonLairType;

public record DragonLairWaypointMessage(BlockPos position, DragonLairType type, DragonLairType.Variant variant) {
    public static void encode(DragonLairWaypointMessage message, FriendlyByteBuf buffer) {
        // decode must read in this same order: position, then type, then variant; both enums
        // travel as ordinals, so both sides need the same constant order.
        buffer.m_130064_(message.position()).m_130068_(message.type()).m_130068_(message.variant());
    }

    public static DragonLairWaypointMessage decode(FriendlyByteBuf buffer) {
        return new DragonLairWaypointMessage(buffer.m_130135_(), buffer.m_130066_(DragonLairType.class),
                buffer.m_130066_(DragonLairType.Variant.class));
    }

    public static void handle(DragonLairWaypointMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the waypoint to the client's main thread instead of running it on the
        // network thread that delivered the packet.
        context.enqueueWork(() -> DragonSeekingStaffXaeroClient.addWaypoint(message));
        // Set before the queued work runs, so it marks receipt, not that the waypoint was added.
        context.setPacketHandled(true);
    }
}
