// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public record IForgeRegistry<V>(Map<ResourceLocation, V> values) {
    public void register(ResourceLocation id, V value) { values.put(id, value); }
    /**
     * Unknown ids give null, while Forge's item registry gives its default, air.
     */
    public V getValue(ResourceLocation id) { return values.get(id); }
}
