/*
 * Places a Life Source Lamp, puts players at given spots and ticks the server, checking that only
 * players within the configured radius, and not spectators or players near a disabled lamp,
 * receive Regeneration and Absorption on the lamp's 80-tick beat.
 */
package com.eltemex.heartcore;

import static com.eltemex.heartcore.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.heartcore.block.*;
import com.eltemex.heartcore.item.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

class LampTest {
    @AfterEach
    void defaults() {
        config();
    }

    /** A lamp at 0 64 0 in a new world, ticked to game time 80. */
    private static MinecraftServer litLamp(double... positions) {
        MinecraftServer server = server(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        ModItems.LIFE_SOURCE_LAMP.get().place(server.overworld(), pos);
        assertSame(ModBlocks.LIFE_SOURCE_LAMP.get(), server.overworld().getBlockState(pos).getBlock());
        // Positions come in x, y, z triples, one new player per triple.
        for (int i = 0; i < positions.length; i += 3) {
            join(server).teleportTo(server.overworld(), positions[i], positions[i + 1], positions[i + 2]);
        }
        // Nothing may be applied during the first 79 ticks; the 80th tick is the first that does.
        for (int i = 0; i < 79; i++) server.tickServer();
        server.getPlayerList().getPlayers().forEach(p -> assertNull(p.getEffect(MobEffects.REGENERATION)));
        server.tickServer();
        return server;
    }

    @Test
    void nearPlayersGetRegenerationAndAbsorptionEvery80Ticks() {
        config("life_source_radius", "4.0", "life_source_regeneration_amplifier", "2", "life_source_absorption_amplifier", "1");
        // About 3 blocks from the lamp, inside the radius of 4.
        ServerPlayer player = litLamp(3.5, 64.5, 0.5).getPlayerList().getPlayers().get(0);
        MobEffectInstance regeneration = player.getEffect(MobEffects.REGENERATION);
        assertEquals(2, regeneration.getAmplifier());
        // 220 ticks outlasts the 80-tick period, so the effect is renewed before it runs out.
        assertEquals(220, regeneration.getDuration());
        assertEquals(1, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
    }

    @Test
    void playersOutOfRangeSpectatorsAndADisabledLampGetNothing() {
        config("life_source_radius", "4.0");
        MinecraftServer server = server(false);
        ServerPlayer spectator = join(server);
        spectator.gameMode = GameType.SPECTATOR;
        spectator.teleportTo(server.overworld(), 0.5, 64.5, 0.5);
        ModItems.LIFE_SOURCE_LAMP.get().place(server.overworld(), new BlockPos(0, 64, 0));
        // The spectator stands right on the lamp for the full 80 ticks, so only the game mode
        // keeps the effect away.
        for (int i = 0; i < 80; i++) server.tickServer();
        assertNull(spectator.getEffect(MobEffects.REGENERATION));

        // One player stands 9 blocks out; the other is about 4 off on every axis but nearly 7 in a
        // straight line, and both get nothing.
        litLamp(9, 64.5, 0.5, 4.4, 68.4, 4.4).getPlayerList().getPlayers().forEach(p -> assertNull(p.getEffect(MobEffects.REGENERATION)));
        config("life_source_enabled", "false");
        litLamp(0.5, 64.5, 0.5).getPlayerList().getPlayers().forEach(p -> assertNull(p.getEffect(MobEffects.ABSORPTION)));
    }
}
