// Stand-in.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    public Registry(String name) { key = new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)); }
    public ResourceKey<Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(T value) { return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null); }
    public Stream<T> stream() { return values.values().stream(); }
    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        // A duplicate id silently replaces the old value; Minecraft's registries throw.
        registry.values.put(id, value);
        return value;
    }
}
