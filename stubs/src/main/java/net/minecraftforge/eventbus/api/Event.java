// Stand-in for Forge: only a cancelable event keeps whether it was canceled.
package net.minecraftforge.eventbus.api;

public interface Event {
    default boolean isCanceled() { return false; }
}
