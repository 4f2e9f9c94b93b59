// Stand-in for Minecraft.
package net.minecraft.network.chat;

public class HoverEvent {
    /**
     * Both arguments are discarded here; Minecraft's HoverEvent keeps them.
     */
    public <T> HoverEvent(Action<T> action, T value) { }
    public static class Action<T> { public static final Action<Component> f_130831_ = new Action<>(); }
}
