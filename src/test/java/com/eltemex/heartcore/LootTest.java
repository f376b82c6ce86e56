/*
 * Checks heart drops: tagged mobs killed by a player drop a Heart or Ancient Heart by configured
 * chance, only in Heartcore mode and not with negative luck, Looting raises the chance, and
 * structure chests gain an Ancient Heart by a scaled chance.
 */
package com.eltemex.heartcore;

import static com.eltemex.heartcore.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.heartcore.item.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.neoforge.common.loot.*;
import org.junit.jupiter.api.*;

/** Seed 42 makes the first roll 0.7276. */
class LootTest {
    private static final ResourceLocation DUNGEON = ResourceLocation.withDefaultNamespace("chests/simple_dungeon");

    @AfterEach
    void defaults() {
        config();
    }

    private static List<Item> killedBy(MinecraftServer server, EntityType<Mob> type, ServerPlayer player) {
        ServerLevel level = server.overworld();
        Mob mob = type.create(level);
        level.addFreshEntity(mob);
        // Entities already in the level are counted first so the sublist holds only what this kill
        // added.
        int before = level.entities.size();
        // Seeded right before the kill so the drop roll starts from a known state.
        mob.getRandom().setSeed(42);
        kill(mob, player);
        return level.entities.subList(before, level.entities.size()).stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void taggedMobsKilledByAPlayerDropHeartsByChance() {
        // Both chances of 0.8 beat the seeded roll, so each mob drops exactly one item.
        config("heart_villager_drop_chance", "0.8", "ancient_heart_drop_chance", "0.8");
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        assertEquals(List.of(ModItems.HEART.get()), killedBy(server, EntityType.VILLAGER, player));
        assertEquals(List.of(ModItems.ANCIENT_HEART.get()), killedBy(server, EntityType.WITHER_SKELETON, player));
    }

    @Test
    void noDropOutsideHeartcoreForUntaggedMobsOrWithLuckMinusOne() {
        config("heart_villager_drop_chance", "1.0", "ancient_heart_drop_chance", "1.0");
        MinecraftServer off = server(false);
        assertEquals(List.of(), killedBy(off, EntityType.VILLAGER, join(off)));
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        assertEquals(List.of(), killedBy(server, EntityType.ZOMBIE, player));
        // Luck of -1 must block the drop even at a chance of 1.0.
        player.getAttribute(Attributes.LUCK).addOrReplacePermanentModifier(new AttributeModifier(ResourceLocation.withDefaultNamespace("bad_luck"), -1, AttributeModifier.Operation.ADD_VALUE));
        assertEquals(List.of(), killedBy(server, EntityType.VILLAGER, player));
    }

    @Test
    void lootingMultipliesTheChanceAndTheKillCreditCountsAsTheKiller() {
        config("heart_villager_drop_chance", "0.4");
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        // 0.4 is below the seeded roll, so without Looting nothing drops.
        assertEquals(List.of(), killedBy(server, EntityType.VILLAGER, player));
        ItemStack held = new ItemStack(ModItems.ANCIENT_HEART_RING.get());
        held.enchant(server.overworld().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 1);
        player.setItemInHand(held);

        Mob villager = EntityType.VILLAGER.create(server.overworld());
        server.overworld().addFreshEntity(villager);
        villager.getRandom().setSeed(42);
        villager.hurt(new DamageSource(player), 1);
        kill(villager, null);
        // Counts item entities over the whole level, which holds only this villager's drop since
        // the first kill dropped nothing.
        assertEquals(1, server.overworld().entities.stream().filter(e -> e instanceof ItemEntity).count());
    }

    @Test
    void structureChestsGetAnAncientHeartByScaledChance() {
        config("heart_chest_chance_multiplier", "10.0");
        ServerLevel level = server(true).overworld();
        // With the multiplier at 10, the dungeon's generated loot is exactly one Ancient Heart.
        assertEquals(List.of(ModItems.ANCIENT_HEART.get()), LootModifierManager.generateLoot(level, DUNGEON).stream().map(ItemStack::getItem).toList());
        // The abandoned mineshaft also gets one, the desert pyramid none, and a non-Heartcore
        // level none.
        assertEquals(1, LootModifierManager.generateLoot(level, ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).size());
        assertEquals(0, LootModifierManager.generateLoot(level, ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).size());
        assertEquals(0, LootModifierManager.generateLoot(server(false).overworld(), DUNGEON).size());

        // Turning chest loot off wins even with the multiplier still at 10.
        config("heart_chest_loot", "false", "heart_chest_chance_multiplier", "10.0");
        assertEquals(0, LootModifierManager.generateLoot(level, DUNGEON).size());
        config();
        // At the default multiplier, the seeded roll no longer gives a heart.
        level.random.setSeed(42);
        assertEquals(0, LootModifierManager.generateLoot(level, DUNGEON).size());
    }
}
