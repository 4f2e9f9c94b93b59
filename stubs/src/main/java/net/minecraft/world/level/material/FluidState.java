// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<Fluid> tag) {
    public boolean m_205070_(TagKey<Fluid> other) { return other.equals(tag); }
    public boolean m_76178_() { return tag == null; }
}
