// Stand-in for NeoForge's loot_table_id condition: passes for one loot table.
package net.neoforged.neoforge.common.loot;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) { return context.getQueriedLootTableId().equals(targetLootTableId); }
}
