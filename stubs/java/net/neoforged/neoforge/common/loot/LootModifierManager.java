// Stand-in for NeoForge's LootModifierManager: loads the global loot modifiers from the class path and
// runs them on generated loot.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.registries.*;

public class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;

    // Each entry of every global_loot_modifiers.json, in file order, decoded by the codec its "type" names.
    private static synchronized List<IGlobalLootModifier> modifiers() {
        if (modifiers == null) {
            modifiers = new ArrayList<>();
            for (JsonElement list : ClassPathData.readAll("data/neoforge/loot_modifiers/global_loot_modifiers.json")) {
                for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
                    ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                    for (JsonElement file : ClassPathData.readAll("data/" + id.namespace() + "/loot_modifiers/" + id.getPath() + ".json")) {
                        JsonObject json = file.getAsJsonObject();
                        ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                        modifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(type).decode(json));
                    }
                }
            }
        }
        return modifiers;
    }

    // The stand-in has no vanilla loot tables: a table's own loot is empty, and the modifiers add to it.
    public static ObjectArrayList<ItemStack> generateLoot(ServerLevel level, ResourceLocation table) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        LootContext context = new LootContext(level, level.random, table);
        for (IGlobalLootModifier modifier : modifiers()) { loot = modifier.apply(loot, context); }
        return loot;
    }
}
