// Stand-in for NeoForge's PacketDistributor: the payload crosses encoded by its codec to the one client
// of this JVM, whose thread is the caller's, so enqueued work runs at once and in order.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(Objects.requireNonNull(PayloadRegistrar.TO_CLIENT.get(payload.type()), () -> "Unregistered payload " + payload.type()), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, (T) payload);
        registration.handler().handle(registration.codec().decode(buffer), Runnable::run);
    }
}
