// Stand-in for Minecraft's LootContext: where, with which random, and for which table loot is rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    public LootContext(ServerLevel level, RandomSource random, ResourceLocation queriedLootTableId) {
        this.level = level;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public ServerLevel getLevel() { return level; }

    public RandomSource getRandom() { return random; }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
