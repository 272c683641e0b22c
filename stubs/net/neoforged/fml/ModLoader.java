// Stand-in.
package net.neoforged.fml;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    static final Map<String, ModConfigSpec> SERVER_CONFIGS = new HashMap<>();
    public static void load(Dist dist) throws Exception {
        URL toml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        // Unlike NeoForge, takes only the first modId in the mods file and finds classes by
        // walking the directory that holds it.
        String modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*?modId\\s*=\\s*\"(.*?)\".*", "$1");
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Class.forName(root.relativize(f).toString().replace(".class", "").replace('/', '.'), false, ModLoader.class.getClassLoader()));
        }
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        ModContainer container = new ModContainer(modId, BusBuilder.builder().build());
        IEventBus bus = container.getEventBus();
        main.getConstructor(ModContainer.class).newInstance(container);
        for (Class<?> c : classes) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (s != null && s.modid().equals(modId) && List.of(s.value()).contains(dist)) (s.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(c);
        }
        // Only these four registries get a RegisterEvent, unlike NeoForge, which fires one for
        // every registry.
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) bus.post(new RegisterEvent(registry));
        if (dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterShadersEvent(location -> ModLoader.class.getResourceAsStream("/assets/" + location.getNamespace() + "/" + location.getPath())));
        }
    }
    public static void loadServerConfigs(Path folder) throws IOException {
        for (var config : SERVER_CONFIGS.entrySet()) config.getValue().load(folder.resolve(config.getKey()));
    }
}
