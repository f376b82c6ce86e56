// Stand-in for Minecraft's server: a world made from LevelSettings, its three levels, players and ticks.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;

/**
 * Makes its three levels on construction, and they share the one GameRules object from the
 * settings; start only posts ServerStartingEvent, and tickServer only ticks each level, with no
 * loop of its own.
 */
public class MinecraftServer {
    private final GameRules gameRules;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(LevelSettings settings) {
        gameRules = settings.gameRules;
        for (ResourceKey<Level> dimension : new ResourceKey[] {Level.OVERWORLD, Level.NETHER, Level.END}) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
    }

    public void start() { NeoForge.EVENT_BUS.post(new ServerStartingEvent(this)); }

    public GameRules getGameRules() { return gameRules; }

    public PlayerList getPlayerList() { return playerList; }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }

    public void tickServer() { levels.values().forEach(ServerLevel::tick); }
}
