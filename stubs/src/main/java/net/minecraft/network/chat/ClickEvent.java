// Stand-in for Minecraft's chat click event.
package net.minecraft.network.chat;

public record ClickEvent(Action m_130622_, String m_130623_) {
    public enum Action {
        SUGGEST_COMMAND
    }
}
