// Stand-in for NeoForge's LootModifier: runs doApply when every condition passes.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootModifier implements IGlobalLootModifier {
    // The stand-in knows NeoForge's loot_table_id condition alone, and only decodes it.
    private static final MapCodec<LootItemCondition[]> CONDITIONS = new MapCodec<>() {
        public void encode(LootItemCondition[] conditions, JsonObject json) {
            throw new UnsupportedOperationException("Loot conditions are only decoded here");
        }

        public LootItemCondition[] decode(JsonObject json) {
            List<LootItemCondition> conditions = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray("conditions")) {
                JsonObject condition = element.getAsJsonObject();
                String type = condition.get("condition").getAsString();
                if (!type.equals("neoforge:loot_table_id")) throw new IllegalArgumentException("Unknown loot condition " + type);
                conditions.add(new LootTableIdCondition(ResourceLocation.parse(condition.get("loot_table_id").getAsString())));
            }
            return conditions.toArray(LootItemCondition[]::new);
        }
    };

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    /**
     * Ignores the instance argument, unlike NeoForge, which builds the "conditions" field through
     * instance.group; here that field name is read inside CONDITIONS.decode instead.
     */
    protected static <T extends LootModifier> Products.P1<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(CONDITIONS.forGetter(modifier -> modifier.conditions));
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) { if (!condition.test(context)) return generatedLoot; }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
