// Stand-in for Minecraft: a file a name in the level's data folder.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.function.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public record DimensionDataStorage(Path directory, Map<String, SavedData> cache) {
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, ignored -> {
            // Java-serialized file named exactly as given; Minecraft reads compressed NBT from
            // name.dat.
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(directory.resolve(name)))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (NoSuchFileException exception) {
                return create.get();
            } catch (Exception exception) {
                throw new IllegalStateException(exception);
            }
        });
    }

    public void m_78151_() throws IOException {
        Files.createDirectories(directory);
        for (String name : cache.keySet()) {
            // Stays dirty after saving; Minecraft clears the flag.
            if (cache.get(name).m_77764_()) {
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(directory.resolve(name)))) {
                    out.writeObject(cache.get(name).m_7176_(new CompoundTag()));
                }
            }
        }
    }
}
