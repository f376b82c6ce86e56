/*
 * A one-field record that carries whether heartcore mode is on. It travels as a single boolean
 * and, once received, is written into ClientHeartcoreState on the client.
 */
package com.eltemex.heartcore.network;

import com.eltemex.heartcore.client.ClientHeartcoreState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncHeartcoreModePacket(boolean heartcoreMode) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncHeartcoreModePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("heartcore", "sync_heartcore_mode"));

    /**
     * The wire format is just one boolean, encoded from heartcoreMode and decoded back through the
     * canonical constructor, so any new field has to be added here as well.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncHeartcoreModePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            SyncHeartcoreModePacket::heartcoreMode,
            SyncHeartcoreModePacket::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncHeartcoreModePacket packet, IPayloadContext context) {
        // The state change is deferred to the game thread instead of running on the network thread
        // that calls the handler.
        context.enqueueWork(() -> {
            ClientHeartcoreState.set(packet.heartcoreMode());
        });
    }
}
