/*
 * Registers one server-to-client payload that carries the heartcore mode flag, and pushes it from
 * the server either to every online player or to a single one. Both send helpers depend on
 * register having run during the payload registration event.
 */
package com.eltemex.heartcore.network;

import com.eltemex.heartcore.Heartcore;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NetworkHandler {
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("heartcore").versioned("1");

        registrar.playToClient(
                SyncHeartcoreModePacket.TYPE,
                SyncHeartcoreModePacket.STREAM_CODEC,
                (payload, context) -> SyncHeartcoreModePacket.handle(payload, context)
        );

        Heartcore.LOGGER.info("Network packets registered");
    }

    public static void sendToAll(MinecraftServer server, SyncHeartcoreModePacket packet) {
        // Only players online at this moment are reached, so a player who joins later needs a
        // separate sendTo call to get the current mode.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            PacketDistributor.sendToPlayer(player, packet);
        }
    }

    public static void sendTo(SyncHeartcoreModePacket packet, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, packet);
    }
}
