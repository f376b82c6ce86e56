/*
 * Checks the server-side health rules of Heartcore mode: switching it, syncing it to joining
 * players, the death penalty down to a floor, respawn, saving the attachment, and how Hearts,
 * Ancient Hearts and configured extra items move base health and its ceiling. Each test builds
 * fresh servers through Host; the config file is the only state shared between tests.
 */
package com.eltemex.heartcore;

import static com.eltemex.heartcore.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.heartcore.client.*;
import com.eltemex.heartcore.item.*;
import com.eltemex.heartcore.stat.*;
import com.google.gson.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

class HealthTest {
    @AfterEach
    void defaults() {
        config();
    }

    @Test
    void togglingTheModeSyncsClientsAndAppliesOrClearsEveryPlayersModifier() {
        // The configured starting health only shows once the mode is on; until then both players
        // keep the vanilla 20.
        config("starting_player_health", "14.0");
        MinecraftServer server = server(false);
        ServerPlayer steve = join(server), alex = join(server);
        assertEquals(20, alex.getMaxHealth());

        // Passing the server pushes the new rule to every connected client and player at once.
        GameRuleRegistry.setHeartcoreMode(server.getGameRules(), true, server);
        assertTrue(ClientHeartcoreState.isHeartcoreMode());
        assertEquals(14, steve.getMaxHealth());
        assertEquals(14, alex.getMaxHealth());

        GameRuleRegistry.setHeartcoreMode(server.getGameRules(), false, server);
        assertFalse(ClientHeartcoreState.isHeartcoreMode());
        assertEquals(20, steve.getMaxHealth());
        assertEquals(20, alex.getMaxHealth());
    }

    @Test
    void serverStartTurnsTheModeOnWhenTheConfigSaysSo() {
        // Each call starts a new server, and start must turn the rule on when the config asks,
        // even though server(false) set it off.
        assertFalse(GameRuleRegistry.isHeartcoreMode(server(false).getGameRules()));
        config("heartcore_default_game_mode", "true");
        assertTrue(GameRuleRegistry.isHeartcoreMode(server(false).getGameRules()));
    }

    @Test
    void joiningSyncsTheModeAndAppliesBaseHealthOrShedsAStaleModifier() {
        config("starting_player_health", "14.0");
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        assertTrue(ClientHeartcoreState.isHeartcoreMode());
        assertEquals(14, player.getMaxHealth());

        // A null server flips the rule without telling anyone; the dimension change below is what
        // resyncs the client and removes the stale 14-HP modifier.
        GameRuleRegistry.setHeartcoreMode(server.getGameRules(), false, null);
        player.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0);
        assertFalse(ClientHeartcoreState.isHeartcoreMode());
        assertEquals(20, player.getMaxHealth());
    }

    @Test
    void deathLowersBaseHealthDownToTheMinimumAndCountsStats() {
        // With 4 HP per death from the default 20, base goes 16, 12, 8, then the 6 HP floor clips
        // the fourth penalty to 2, giving 14 HP lost over four counted deaths.
        config("health_decrease_per_death", "4.0");
        ServerPlayer player = join(server(true));
        kill(player, null);
        assertEquals(16, base(player));
        assertEquals(1, player.getStat(ModStats.DEATHS_WITH_PENALTY.get()));
        assertEquals(4, player.getStat(ModStats.HP_LOST_TO_PENALTIES.get()));

        kill(player, null);
        kill(player, null);
        assertEquals(8, base(player));
        kill(player, null);
        assertEquals(6, base(player));
        assertEquals(14, player.getStat(ModStats.HP_LOST_TO_PENALTIES.get()));
        // A death at the floor costs nothing and counts as a minimum-health death, not a penalised
        // one.
        kill(player, null);
        assertEquals(6, base(player));
        assertEquals(1, player.getStat(ModStats.DEATHS_AT_MINIMUM_HEALTH.get()));
        assertEquals(4, player.getStat(ModStats.DEATHS_WITH_PENALTY.get()));
    }

    @Test
    void respawnKeepsTheLoweredBaseAtFullHealthAndLeavingTheEndKeepsHealth() {
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        // The default penalty takes 20 to 18; a death respawn then fills health to that lowered
        // maximum.
        kill(player, null);
        player = server.getPlayerList().respawn(player, false);
        assertEquals(18, base(player));
        assertEquals(18, player.getMaxHealth());
        assertEquals(18, player.getHealth());

        player.setHealth(5);
        // Passing true is the End-exit respawn, which keeps the current 5 HP instead of refilling.
        player = server.getPlayerList().respawn(player, true);
        assertEquals(18, player.getMaxHealth());
        assertEquals(5, player.getHealth());
    }

    @Test
    void savedBaseHealthLoadsBackAndDataMissingAFieldFallsBackToDefaults() {
        MinecraftServer server = server(true);
        ServerPlayer player = join(server);
        kill(player, null);
        JsonObject saved = player.serializeAttachments();

        ServerPlayer loaded = new ServerPlayer(server.overworld(), "Steve");
        loaded.deserializeAttachments(saved);
        server.getPlayerList().placeNewPlayer(loaded);
        assertEquals(18, loaded.getMaxHealth());

        ServerPlayer broken = new ServerPlayer(server.overworld(), "Alex");
        // Only base_health is given; with the ceiling field absent, both values come back as the
        // default 20 rather than keeping 12.
        broken.deserializeAttachments(JsonParser.parseString("{\"heartcore:health\": {\"base_health\": 12.0}}").getAsJsonObject());
        assertEquals(20, base(broken));
        assertEquals(20, ceiling(broken));
    }

    @Test
    void eatingAHeartRestoresBaseHealthUpToTheCeilingWithoutRaisingIt() {
        // From 16 with 3 HP per heart, a Heart gives 19; the Ancient Heart then stops at the
        // ceiling of 20 instead of raising it, since base had not reached the ceiling yet.
        config("starting_player_health", "16.0", "health_increase_per_heart", "3.0");
        ServerPlayer player = join(server(true));
        assertTrue(player.eat(new ItemStack(ModItems.HEART.get())));
        assertEquals(19, base(player));
        assertEquals(19, player.getMaxHealth());
        assertTrue(player.eat(new ItemStack(ModItems.ANCIENT_HEART.get())));
        assertEquals(20, base(player));
        assertEquals(20, ceiling(player));
        assertEquals(2, player.getStat(ModStats.HEALTH_RESTORATIONS.get()));
        assertEquals(1, player.getStat(ModStats.TIMES_RESTORED_TO_BASELINE.get()));

        player.eat(new ItemStack(ModItems.HEART.get()));
        assertEquals(20, ceiling(player));
    }

    @Test
    void configuredExtraItemsRestoreOnceEdibleAndOnlyInHeartcoreMode() {
        config("starting_player_health", "10.0", "extra_restoring_items", "[\"minecraft:apple\"]");
        ServerPlayer player = join(server(true));
        assertFalse(player.eat(new ItemStack(Items.APPLE)));
        player.foodLevel = 10;
        assertTrue(player.eat(new ItemStack(Items.APPLE)));
        assertEquals(12, base(player));

        ServerPlayer outside = join(server(false));
        outside.eat(new ItemStack(ModItems.HEART.get()));
        // Outside Heartcore mode the Heart changes nothing, though base still reads the configured
        // 10.
        assertEquals(10, base(outside));
    }

    @Test
    void ceilingItemsAtTheCeilingRaiseItUpToTheAbsoluteMaximum() {
        // From the default ceiling of 20, an Ancient Heart eaten at the ceiling raises it and base
        // together to 22; the apple and a second Ancient Heart then reach only 23, because the
        // absolute maximum clips it.
        config("absolute_max_player_health", "23.0", "extra_ceiling_items", "[\"minecraft:apple\"]");
        ServerPlayer player = join(server(true));
        player.eat(new ItemStack(ModItems.ANCIENT_HEART.get()));
        assertEquals(22, ceiling(player));
        assertEquals(22, base(player));
        assertEquals(22, player.getMaxHealth());
        assertEquals(1, player.getStat(ModStats.CEILING_EXPANSIONS.get()));
        player.foodLevel = 10;
        player.eat(new ItemStack(Items.APPLE));
        player.eat(new ItemStack(ModItems.ANCIENT_HEART.get()));
        assertEquals(23, ceiling(player));
        assertEquals(2, player.getStat(ModStats.CEILING_EXPANSIONS.get()));

        player.eat(new ItemStack(ModItems.HEART.get()));
        assertEquals(23, base(player));
        // config resets the other keys, so this fresh player starts under the default ceiling,
        // which the Ancient Heart may no longer raise.
        config("allow_max_health_increase", "false");
        ServerPlayer capped = join(server(true));
        capped.eat(new ItemStack(ModItems.ANCIENT_HEART.get()));
        assertEquals(20, ceiling(capped));
    }
}
