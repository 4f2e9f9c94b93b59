// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public Set<String> m_128431_() { return values.keySet(); }
    /**
     * Returns nothing here; Minecraft's version returns the tag it replaced, or null.
     */
    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public void m_128388_(String key, long[] value) { values.put(key, value); }
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] value ? value : new long[0]; }
    public void m_128385_(String key, int[] value) { values.put(key, value); }
    public int[] m_128465_(String key) { return values.get(key) instanceof int[] value ? value : new int[0]; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
}
