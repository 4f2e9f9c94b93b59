// Stand-in for Minecraft's saved data storage.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path directory;

    public DimensionDataStorage(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, ignored -> {
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(directory.resolve(name + ".dat")))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (NoSuchFileException exception) {
                return create.get();
            } catch (IOException | ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        });
    }

    public void m_78151_() throws IOException {
        Files.createDirectories(directory);
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (entry.getValue().m_77764_()) {
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(directory.resolve(entry.getKey() + ".dat")))) {
                    out.writeObject(entry.getValue().m_7176_(new CompoundTag()));
                }
                entry.getValue().m_77760_(false);
            }
        }
    }
}
