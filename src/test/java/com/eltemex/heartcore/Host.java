/*
 * Shared helpers: a one-time mod load, config edits made through the file on disk, servers started
 * with the Heartcore rule preset, new players, lethal hits, and reads of a player's health
 * attachment.
 */
package com.eltemex.heartcore;


import com.eltemex.heartcore.health.*;
import java.io.*;
import java.nio.file.*;
import java.util.regex.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

/**
 * Drives the stand-in host the way the game does: the mod loads once, and config changes go
 * through the file on disk.
 */
final class Host {
    static final Path CONFIG = ModLoader.CONFIG_DIR.resolve("heartcore-common.toml");

    static {
        ModLoader.load();
    }

    private Host() {}

    /** Rewrites the defaults file with the given key/value pairs edited in, then reloads it. */
    static void config(String... keyValues) {
        try {
            // Deleting first makes the reload write a fresh defaults file, so edits from earlier
            // calls never carry over.
            Files.deleteIfExists(CONFIG);
            ModLoader.reloadConfigs();
            String toml = Files.readString(CONFIG);
            for (int i = 0; i < keyValues.length; i += 2) {
                // Replaces the value after the first line that starts with the key and " = ";
                // quoteReplacement keeps any $ or backslash in the value literal, and an unknown
                // key changes nothing.
                toml = toml.replaceFirst("(?m)^(\\s*" + keyValues[i] + " = ).*$", "$1" + Matcher.quoteReplacement(keyValues[i + 1]));
            }
            Files.writeString(CONFIG, toml);
            ModLoader.reloadConfigs();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static MinecraftServer server(boolean heartcore) {
        GameRules rules = new GameRules();
        // The rule is set before the server exists so start sees it; with a null server nothing is
        // synced.
        GameRuleRegistry.setHeartcoreMode(rules, heartcore, null);
        MinecraftServer server = new MinecraftServer(new LevelSettings(rules));
        server.start();
        return server;
    }

    static ServerPlayer join(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server.overworld(), "Steve");
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    static void kill(LivingEntity entity, Entity killer) {
        // Float.MAX_VALUE damage is meant to be lethal; a null killer means no attacker.
        entity.hurt(new DamageSource(killer), Float.MAX_VALUE);
    }

    static double base(Player player) {
        return PlayerHealthData.get(player).baseHealth();
    }

    static double ceiling(Player player) {
        return PlayerHealthData.get(player).ceiling();
    }
}
