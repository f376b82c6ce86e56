// Stand-in for Curios' API: an entity has an inventory when data/<modid>/curios/entities/*.json give its
// type slots.
package top.theillusivec4.curios.api;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.*;
import top.theillusivec4.curios.api.type.capability.*;

/**
 * Rescans mod classpath data on every call and caches handlers in a weak map, unlike Curios, which
 * loads slot files on datapack reload.
 */
public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static synchronized Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        String type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
        List<String> slots = new ArrayList<>();
        for (ModContainer mod : ModList.get().getMods()) {
            for (JsonElement file : ClassPathData.readDir("data/" + mod.getModId() + "/curios/entities")) {
                if (file.getAsJsonObject().getAsJsonArray("entities").asList().stream().anyMatch(e -> e.getAsString().equals(type))) {
                    file.getAsJsonObject().getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
                }
            }
        }
        return slots.isEmpty() ? Optional.empty() : Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler(slots)));
    }
}
