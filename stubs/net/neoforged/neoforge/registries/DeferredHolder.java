// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;
    protected DeferredHolder(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }
    /**
     * Gives null before binding, while NeoForge throws instead.
     */
    @Override public T get() { return value; }
    @SuppressWarnings("unchecked")
    R bind(R value) { return this.value = (T) value; }
}
