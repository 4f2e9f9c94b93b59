// Stand-in for Minecraft.
package net.minecraft.world;

public record InteractionResultHolder<T>(T m_19095_) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(object); }
    /**
     * The isClientSide flag is dropped, and Minecraft's SUCCESS or CONSUME result is not kept.
     */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) { return new InteractionResultHolder<>(object); }
}
