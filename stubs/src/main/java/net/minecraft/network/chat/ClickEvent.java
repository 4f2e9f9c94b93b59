// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record ClickEvent(Action m_130622_, String m_130623_) {
    /**
     * Only SUGGEST_COMMAND exists here; Minecraft's Action has more.
     */
    public enum Action {
        SUGGEST_COMMAND
    }
}
