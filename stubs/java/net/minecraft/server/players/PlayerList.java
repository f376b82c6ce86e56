// Stand-in for Minecraft's PlayerList: joining, and the new player a respawn makes.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
    }

    // After a death or on leaving the End: a new player entity in the overworld takes the old one's place.
    public ServerPlayer respawn(ServerPlayer old, boolean endConquered) {
        players.remove(old);
        old.level().removeEntity(old);
        ServerPlayer player = new ServerPlayer(server.overworld(), old.getName().getString());
        player.restoreFrom(old, endConquered);
        placeNewPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
        return player;
    }
}
