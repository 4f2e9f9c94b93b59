// Stand-in for Minecraft's language table.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

import net.minecraftforge.fml.ModList;

public final class Language {
    private static final Map<String, String> translations = new HashMap<>();
    private static final Language instance = new Language();

    @SuppressWarnings("unchecked")
    public static Language m_128107_() {
        for (String modId : translations.isEmpty() ? ModList.get().loadedMods : Set.<String>of()) {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json");
            if (in != null) {
                translations.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
        return instance;
    }

    public String m_6834_(String key) { return translations.getOrDefault(key, key); }
}
