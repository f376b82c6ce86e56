/*
 * Registers a boolean game rule whose default comes from the common config, and wraps its key in
 * read and write helpers that tolerate a missing key. When the rule changes on a server, its
 * callback sends the new value to every client and then applies or clears each online player's
 * stored health on their attribute. setup must run before the helpers have any effect: until then,
 * or if registration throws, the key stays null, reads report false and writes do nothing.
 */
package com.eltemex.heartcore;

import com.eltemex.heartcore.health.PlayerHealthData;
import com.eltemex.heartcore.network.NetworkHandler;
import com.eltemex.heartcore.network.SyncHeartcoreModePacket;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;

public class GameRuleRegistry {

    private static GameRules.Key<GameRules.BooleanValue> heartcoreMode;

    public static void setup() {
        boolean defaultVal = Heartcore.CONFIG.heartcoreDefaultGameMode.get();
        heartcoreMode = createBoolean("heartcoreMode", defaultVal, GameRules.Category.PLAYER);
    }

    private static GameRules.Key<GameRules.BooleanValue> createBoolean(
            String id, boolean defaultVal, GameRules.Category cat) {
        try {
            GameRules.Type<GameRules.BooleanValue> type = GameRules.BooleanValue.create(defaultVal,
                    (server, value) -> {
                        // With no server there are no players to sync or update, so the change is
                        // only recorded in the rules.
                        if (server == null) return;
                        boolean enabled = value.get();
                        NetworkHandler.sendToAll(server, new SyncHeartcoreModePacket(enabled));
                        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                            if (enabled) {
                                PlayerHealthData.applyToAttribute(player);
                            } else {
                                PlayerHealthData.clearFromAttribute(player);
                            }
                        }
                    });
            GameRules.Key<GameRules.BooleanValue> rule = GameRules.register(id, cat, type);
            Heartcore.LOGGER.info("Registered game rule {} with default={}", id, defaultVal);
            return rule;
        } catch (Exception e) {
            // A failed registration is logged and returns a null key, which isHeartcoreMode and
            // setHeartcoreMode treat as the rule being off.
            Heartcore.LOGGER.error("Failed to register game rule {}", id, e);
            return null;
        }
    }

    public static boolean isHeartcoreMode(GameRules gameRules) {
        return heartcoreMode != null && gameRules.getBoolean(heartcoreMode);
    }

    public static void setHeartcoreMode(GameRules gameRules, boolean value,
                                        @Nullable MinecraftServer server) {
        if (heartcoreMode != null) {
            // Passing the server runs the change callback, so connected players are synced;
            // passing null only stores the value.
            gameRules.getRule(heartcoreMode).set(value, server);
        }
    }
}
