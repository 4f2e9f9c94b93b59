// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        bytes.putLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() {
        readerIndex += Long.BYTES;
        return BlockPos.m_122022_(bytes.getLong(readerIndex - Long.BYTES));
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        bytes.putInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        readerIndex += Integer.BYTES;
        return type.getEnumConstants()[bytes.getInt(readerIndex - Integer.BYTES)];
    }
}
