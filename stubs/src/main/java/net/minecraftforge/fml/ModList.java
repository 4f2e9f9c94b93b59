// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;

public record ModList(Set<String> loadedMods) {
    private static final ModList INSTANCE = new ModList(new HashSet<>());
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loadedMods.contains(modId); }
}
