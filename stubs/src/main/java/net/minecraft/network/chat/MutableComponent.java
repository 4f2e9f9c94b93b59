// Stand-in for Minecraft: keys are translated by the en_us.json of the mods loaded.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    public static final Map<String, String> translations = new HashMap<>();
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }

    public Style m_7383_() { return style; }
    public Object[] getArgs() { return args; }

    public String getString() {
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray();
        // String.format fills keys here, while Minecraft's own parser accepts only %s, %n$s and
        // %%.
        return key == null ? text : String.format(translations.getOrDefault(key, key), strings);
    }
}
