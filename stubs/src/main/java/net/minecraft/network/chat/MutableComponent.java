// Stand-in for Minecraft: keys are translated by the loaded mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;
import java.util.function.UnaryOperator;

import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
    private static final Map<String, String> translations = new HashMap<>();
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
        for (String modId : translations.isEmpty() ? ModList.get().loadedMods() : Set.<String>of()) {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json");
            if (in != null) {
                translations.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray();
        return key == null ? text : String.format(translations.getOrDefault(key, key), strings);
    }
}
