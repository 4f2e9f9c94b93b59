// Stand-in for Minecraft: values are written to bytes and read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer writer = ByteBuffer.allocate(64);
    private final ByteBuffer reader = writer.duplicate();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        writer.putLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.m_122022_(reader.getLong()); }

    /**
     * Writes a four-byte int; Minecraft writes the ordinal as a VarInt.
     */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        writer.putInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[reader.getInt()]; }
}
