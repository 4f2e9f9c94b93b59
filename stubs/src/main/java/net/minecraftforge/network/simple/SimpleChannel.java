// Stand-in for Forge: a message goes through bytes to its handler on the client.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public record SimpleChannel(Map<Class<?>, Object[]> messages) {
    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        messages.put(messageType, new Object[] {encoder, decoder, messageConsumer});
    }

    /**
     * Ignores the target and runs the handler at once; Forge sends it over the network.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Object[] codec = messages.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        ((BiConsumer<M, FriendlyByteBuf>) codec[0]).accept(message, buffer);
        ((BiConsumer<M, Supplier<NetworkEvent.Context>>) codec[2]).accept(((Function<FriendlyByteBuf, M>) codec[1]).apply(buffer), NetworkEvent.Context::new);
    }
}
