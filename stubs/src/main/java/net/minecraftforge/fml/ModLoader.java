// Stand-in for Forge: loads each mods.toml's @Mod class, event subscribers and translations.
package net.minecraftforge.fml;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.file.*;
import java.util.*;

import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load() throws Exception {
        for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).resolve("../..").normalize();
            // The [[mods]] entry comes first; the later modId lines name dependencies.
            String modId = Files.readString(root.resolve("META-INF/mods.toml")).split("modId = \"")[1].split("\"")[0];
            ModList.get().loadedMods().add(modId);
            // A mod without an en_us.json fails to load here; Forge needs no language file.
            MutableComponent.translations.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class));
            EventBus modEventBus = new EventBus(new ArrayList<>());
            for (Path file : (Iterable<Path>) Files.walk(root).filter(path -> path.toString().endsWith(".class"))::iterator) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, ClassLoader.getSystemClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modEventBus));
                }
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Posted once per mod here; Forge posts one for each registry.
            modEventBus.post(new RegisterEvent());
        }
    }
}
