// Stand-in for Minecraft: only the click event is kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ClickEvent m_131182_) {
    public static final Style f_131099_ = new Style(null);
    /**
     * Returns this, ignoring its argument, unlike Minecraft.
     */
    public Style m_131140_(ChatFormatting formatting) { return this; }
    public Style m_131162_(Boolean underlined) { return this; }
    public Style m_131142_(ClickEvent clickEvent) { return new Style(clickEvent); }
    public Style m_131144_(HoverEvent hoverEvent) { return this; }
}
