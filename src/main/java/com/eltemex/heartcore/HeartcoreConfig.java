/*
 * Declares the mod's settings as typed ModConfigSpec values, grouped into the gamemode, health,
 * ceiling, items, loot and life_source sections of the config file. The constructor takes a
 * builder and defines each value in turn, pushing a section name before each group and popping it
 * after, so every key lands under its section. The fields are final handles that callers read
 * through get(), as HeartcoreHealth.defaults does for the three starting health values.
 */
package com.eltemex.heartcore;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class HeartcoreConfig {

    // ==================== GAME MODE ====================

    public final ModConfigSpec.BooleanValue heartcoreDefaultGameMode;
    public final ModConfigSpec.BooleanValue showSurvivalGameMode;

    // ==================== HEALTH ====================

    public final ModConfigSpec.DoubleValue startingPlayerHealth;
    /**
     * Accepts 0.5 to 1000 HP and is not checked against the starting values in this class, but
     * HeartcoreHealth.defaults clamps a new player's starting health up to at least this value.
     */
    public final ModConfigSpec.DoubleValue minimumPlayerHealth;
    /**
     * HeartcoreHealth.defaults uses this as a new player's ceiling and clamps starting health down
     * to it, so a starting health of 30 with this set to 20 gives a base of 20.
     */
    public final ModConfigSpec.DoubleValue startingMaxPlayerHealth;
    /**
     * Nothing in this class keeps this at or above starting_max_player_health, since both accept
     * any value from 0.5 to 1000 HP.
     */
    public final ModConfigSpec.DoubleValue absoluteMaxPlayerHealth;
    /**
     * Capped at 20 HP per death; with the defaults, going from 20 HP down in 2 HP steps reaches
     * the 6 HP minimum after seven deaths.
     */
    public final ModConfigSpec.DoubleValue healthDecreasePerDeath;
    public final ModConfigSpec.DoubleValue healthIncreasePerHeart;

    // ==================== CEILING ====================

    public final ModConfigSpec.BooleanValue allowMaxHealthIncrease;
    /**
     * With the defaults, the ceiling can rise from 20 to the 40 HP absolute limit in ten steps of
     * 2 HP.
     */
    public final ModConfigSpec.DoubleValue maxHealthIncreasePerHeart;

    // ==================== ITEMS ====================

    public final ModConfigSpec.ConfigValue<List<? extends String>> extraRestoringItems;
    public final ModConfigSpec.ConfigValue<List<? extends String>> extraCeilingItems;

    // ==================== LOOT ====================

    public final ModConfigSpec.BooleanValue heartChestLoot;
    public final ModConfigSpec.DoubleValue heartChestChanceMultiplier;
    public final ModConfigSpec.DoubleValue heartDropChance;
    public final ModConfigSpec.DoubleValue ancientHeartDropChance;
    
    // ==================== LIFE SOURCE ====================

    public final ModConfigSpec.BooleanValue lifeSourceEnabled;
    public final ModConfigSpec.DoubleValue lifeSourceRadius;
    public final ModConfigSpec.IntValue lifeSourceRegenerationAmplifier;
    public final ModConfigSpec.IntValue lifeSourceAbsorptionAmplifier;

    public HeartcoreConfig(ModConfigSpec.Builder builder) {
        // Each push must be matched by a pop before the next push, or every later key would nest
        // under this section and its path in the file would change.
        builder.push("gamemode");

        heartcoreDefaultGameMode = builder
                .comment("Whether Heartcore is preselected as the game mode when creating a new world.")
                .define("heartcore_default_game_mode", false);

        showSurvivalGameMode = builder
                .comment(
                        "Whether vanilla Survival stays available in the world creation screen.",
                        "Set to false to force players to pick between Heartcore, Hardcore and Creative."
                )
                .define("show_survival_game_mode", true);

        builder.pop();

        builder.push("health");

        startingPlayerHealth = builder
                .comment("Max health a player starts with. Default is 20 HP (10 hearts).")
                .defineInRange("starting_player_health", 20.0D, 0.5D, 1000.0D);

        minimumPlayerHealth = builder
                .comment("Lowest max health a player can be reduced to by dying. Default is 6 HP (3 hearts).")
                .defineInRange("minimum_player_health", 6.0D, 0.5D, 1000.0D);

        startingMaxPlayerHealth = builder
                .comment(
                        "The ceiling a player starts with - max health cannot be restored above this.",
                        "Eating Hearts at the ceiling raises it, see the 'ceiling' section."
                )
                .defineInRange("starting_max_player_health", 20.0D, 0.5D, 1000.0D);

        absoluteMaxPlayerHealth = builder
                .comment("Hard limit the ceiling can never grow past. Default is 40 HP (20 hearts).")
                .defineInRange("absolute_max_player_health", 40.0D, 0.5D, 1000.0D);

        healthDecreasePerDeath = builder
                .comment("Max health lost on each death. Default is 2 HP (1 heart).")
                .defineInRange("health_decrease_per_death", 2.0D, 0.0D, 20.0D);

        healthIncreasePerHeart = builder
                .comment("Max health restored by eating one Heart. Default is 2 HP (1 heart).")
                .defineInRange("health_increase_per_heart", 2.0D, 0.0D, 20.0D);

        builder.pop();

        builder.push("ceiling");

        allowMaxHealthIncrease = builder
                .comment("Whether eating a Heart while already at the ceiling raises the ceiling itself.")
                .define("allow_max_health_increase", true);

        // Accepts 0 to 20 HP, the same range as the per-death and per-Heart amounts.
        maxHealthIncreasePerHeart = builder
                .comment("How much the ceiling grows per Heart eaten at the ceiling. Default is 2 HP (1 heart).")
                .defineInRange("max_health_increase_per_heart", 2.0D, 0.0D, 20.0D);

        builder.pop();

        builder.push("items");

        extraRestoringItems = builder
                .comment(
                        "Extra items that restore max health, on top of the Heart itself.",
                        "Item ids of edible items, e.g. [\"minecraft:enchanted_golden_apple\", \"minecraft:golden_apple\"].",
                        "Anything in the heartcore:restores_max_health item tag also counts."
                )
                .defineList("extra_restoring_items", List.of(), () -> "", o -> o instanceof String);

        extraCeilingItems = builder
                .comment(
                        "Extra items that can increase the max health ceiling above 20 HP.",
                        "Item ids of edible items. Anything in the heartcore:increases_health_ceiling item tag also counts."
                )
                .defineList("extra_ceiling_items", List.of(), () -> "", o -> o instanceof String);

        builder.pop();

        builder.push("loot");

        heartChestLoot = builder
                .comment("Whether Hearts generate in structure chests.")
                .define("heart_chest_loot", true);

        heartChestChanceMultiplier = builder
                .comment("Scales every chest chance defined by the loot modifiers. 1.0 leaves them as-is.")
                .defineInRange("heart_chest_chance_multiplier", 1.0D, 0.0D, 100.0D);

        // The file key is heart_villager_drop_chance, not the field name, so that key is what must
        // be edited; values run from 0 to 1 as a probability.
        heartDropChance = builder
                .comment("Chance for a entity to drop a Heart when killed. 0.01 is 1%.")
                .defineInRange("heart_villager_drop_chance", 0.01D, 0.0D, 1.0D);

        ancientHeartDropChance = builder
                .comment("Chance for an entity to drop an Ancient Heart when killed. Default is 0.05 (5%).")
                .defineInRange("ancient_heart_drop_chance", 0.05D, 0.0D, 1.0D);
        
        builder.pop();

        builder.push("life_source");

        lifeSourceEnabled = builder
                .comment("Whether the Life Source block works. When false it can still be crafted but does nothing.")
                .define("life_source_enabled", true);

        // Accepts 1 to 512 blocks and is stored as a double, so fractional radii are allowed.
        lifeSourceRadius = builder
                .comment("Radius in blocks over which the Life Source grants its effects.")
                .defineInRange("life_source_radius", 64.0D, 1.0D, 512.0D);

        lifeSourceRegenerationAmplifier = builder
                .comment("Regeneration amplifier granted by the Life Source. 0 is Regeneration I.")
                .defineInRange("life_source_regeneration_amplifier", 0, 0, 4);

        lifeSourceAbsorptionAmplifier = builder
                .comment("Absorption amplifier granted by the Life Source. 0 is Absorption I.")
                .defineInRange("life_source_absorption_amplifier", 0, 0, 4);

        builder.pop();
    }
}
