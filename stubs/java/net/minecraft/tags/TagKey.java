// Stand-in for Minecraft's TagKey: members come from data/<namespace>/tags/<registry>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.fml.loading.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    // Every file of that name is merged, as datapacks merge tags that don't replace.
    public boolean contains(ResourceLocation id) {
        return MEMBERS.computeIfAbsent(this, tag -> {
            Set<ResourceLocation> members = new HashSet<>();
            String path = "data/" + location.namespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
            for (JsonElement file : ClassPathData.readAll(path)) {
                file.getAsJsonObject().getAsJsonArray("values").forEach(v -> members.add(ResourceLocation.parse(v.getAsString())));
            }
            return members;
        }).contains(id);
    }
}
