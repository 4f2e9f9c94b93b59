// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable { }
