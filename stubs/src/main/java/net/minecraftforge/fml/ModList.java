// Stand-in for Forge's list of loaded mods.
package net.minecraftforge.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> loadedMods = new HashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loadedMods.contains(modId); }
}
