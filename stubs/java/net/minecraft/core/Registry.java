// Stand-in for Minecraft's Registry: ids to values and back, filled by the host's registry events.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

/**
 * Maps ids to values both ways, and a duplicate id throws. Unlike the game's registries, it never
 * freezes, so registering late still works, and getOrThrow gives a direct holder rather than a
 * registered reference.
 */
public class Registry<T> {
    public final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Map<ResourceLocation, T> entries() { return byId; }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        return Holder.direct(Objects.requireNonNull(get(key.location()), () -> "Missing " + key));
    }
}
