/*
 * Checks what loading the mod sets up: registry entries, the heart loot modifier codec, the health
 * attachment, a custom stat, the sync packet, creative tab contents and the Heartcore game rule;
 * and that the config file is written with defaults and read back with invalid edits replaced.
 */
package com.eltemex.heartcore;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.heartcore.attachment.*;
import com.eltemex.heartcore.block.*;
import com.eltemex.heartcore.item.*;
import com.eltemex.heartcore.loot.*;
import com.eltemex.heartcore.network.*;
import com.eltemex.heartcore.stat.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.stats.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;

class LoadTest {
    @AfterEach
    void defaults() {
        Host.config();
    }

    @Test
    void loadRegistersContentFillsTabsAndAddsTheGameRule() {
        // Touching Host runs its static block, which loads the mod before any registry is read.
        Host.config();
        ResourceLocation lamp = ResourceLocation.fromNamespaceAndPath("heartcore", "life_source_lamp");
        // Block, block entity type and item are all registered under the same
        // heartcore:life_source_lamp id.
        assertSame(ModBlocks.LIFE_SOURCE_LAMP.get(), BuiltInRegistries.BLOCK.get(lamp));
        assertSame(ModBlockEntities.LIFE_SOURCE_LAMP.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(lamp));
        assertSame(ModItems.LIFE_SOURCE_LAMP.get(), BuiltInRegistries.ITEM.get(lamp));
        assertSame(AddHeartModifier.CODEC, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.fromNamespaceAndPath("heartcore", "add_heart")));
        assertSame(ModAttachments.HEALTH.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("heartcore", "health")));
        assertTrue(Stats.CUSTOM.contains(ModStats.HP_LOST_TO_PENALTIES.get()));
        assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(SyncHeartcoreModePacket.TYPE));

        // Order matters: the Ancient Heart comes before the Heart in the food tab.
        assertEquals(List.of(ModItems.ANCIENT_HEART.get(), ModItems.HEART.get()), CreativeModeTabs.TABS.get(CreativeModeTabs.FOOD_AND_DRINKS).displayItems);
        assertEquals(List.of(ModItems.ANCIENT_HEART_RING.get()), CreativeModeTabs.TABS.get(CreativeModeTabs.COMBAT).displayItems);
        assertEquals(List.of(ModItems.LIFE_SOURCE_LAMP.get()), CreativeModeTabs.TABS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).displayItems);

        GameRules rules = new GameRules();
        // A fresh GameRules starts with the mode off.
        assertFalse(GameRuleRegistry.isHeartcoreMode(rules));
        GameRuleRegistry.setHeartcoreMode(rules, true, null);
        assertTrue(GameRuleRegistry.isHeartcoreMode(rules));
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBackEditedWithBadValuesFallingBack() throws Exception {
        // Files.delete, unlike deleteIfExists, fails the test if the file is not already there.
        Files.delete(Host.CONFIG);
        ModLoader.reloadConfigs();
        String toml = Files.readString(Host.CONFIG);
        // The written file puts each option's comment on its own line above a tab-indented key.
        assertTrue(toml.contains("#Lowest max health a player can be reduced to by dying. Default is 6 HP (3 hearts).\n\tminimum_player_health = 6.0"), toml);

        // 8.0 is accepted, while an out-of-range radius reads back as 64.0 and a string where a
        // boolean belongs reads back as true.
        Host.config("minimum_player_health", "8.0", "life_source_radius", "5000.0", "heart_chest_loot", "\"no\"");
        assertEquals(8.0, Heartcore.CONFIG.minimumPlayerHealth.get());
        assertEquals(64.0, Heartcore.CONFIG.lifeSourceRadius.get());
        assertTrue(Heartcore.CONFIG.heartChestLoot.get());
    }
}
