/*
 * Gives regeneration and absorption to players near the lamp. The block's server ticker calls
 * serverTick every tick, but the method returns early except on each 80th game tick. On that tick
 * it also requires the config switch to be enabled, and it reads the radius and amplifiers from
 * config afresh. The entity stores no state of its own.
 */
package com.eltemex.heartcore.block;

import com.eltemex.heartcore.Heartcore;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class LifeSourceLampBlockEntity extends BlockEntity {
    /**
     * The 220-tick duration outlasts the 80-tick interval, so a player who stays in range is
     * renewed with 140 ticks left and never loses the effect.
     */
    private static final int APPLY_INTERVAL_TICKS = 80;
    private static final int EFFECT_DURATION_TICKS = 220;

    public LifeSourceLampBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LIFE_SOURCE_LAMP.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LifeSourceLampBlockEntity blockEntity) {
        // The check uses world game time, so every lamp pulses on the same ticks: time 160 applies
        // the buffs, time 161 returns here.
        if (level.getGameTime() % APPLY_INTERVAL_TICKS != 0L) {
            return;
        }

        if (!Heartcore.CONFIG.lifeSourceEnabled.get()) {
            return;
        }

        double radius = Heartcore.CONFIG.lifeSourceRadius.get();
        // This gives a cube reaching radius blocks out from the lamp's unit box on every side.
        AABB area = new AABB(pos).inflate(radius);
        List<Player> players = level.getEntitiesOfClass(Player.class, area);
        if (players.isEmpty()) {
            return;
        }

        int regeneration = Heartcore.CONFIG.lifeSourceRegenerationAmplifier.get();
        int absorption = Heartcore.CONFIG.lifeSourceAbsorptionAmplifier.get();
        double radiusSqr = radius * radius;

        for (Player player : players) {
            // The distance check trims the cube down to a sphere around the block centre. With
            // radius 8, a player offset (8, 8, 0) is inside the box but has squared distance 128 >
            // 64, so they are skipped. Spectators are skipped as well.
            if (player.isSpectator() || player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) > radiusSqr) {
                continue;
            }

            // The two true flags mark the effect as ambient and visible. An amplifier of 0 is
            // level I.
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, EFFECT_DURATION_TICKS, regeneration, true, true));
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, EFFECT_DURATION_TICKS, absorption, true, true));
        }
    }
}
