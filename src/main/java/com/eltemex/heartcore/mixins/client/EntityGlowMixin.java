package com.eltemex.heartcore.mixins.client;

import com.eltemex.heartcore.compat.CuriosCompat;
import com.eltemex.heartcore.tags.HMEntityType;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes mobs tagged as carrying a heart or an ancient heart appear glowing — i.e.
 * rendered with an outline — when the local player has the ring equipped via Curios.
 *
 * <p>The injection targets {@link Minecraft#shouldEntityAppearGlowing(Entity)} at HEAD,
 * cancelling early when we grant glow.
 */
@Mixin(Minecraft.class)
public class EntityGlowMixin {

    /** How far a player must be from the entity before it stops glowing — 64 blocks. */
    private static final double GLOW_RANGE_SQ = 64.0 * 64.0;

    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void hc_heartGlow(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        Minecraft mc = (Minecraft)(Object)this;
        var player = mc.player;
        // With no local player there is no ring or distance to test, so vanilla decides.
        if (player == null) return;

        // Never make the local player outline themselves.
        if (entity instanceof LivingEntity living) {
            // Returns before the ring lookup, so the local player never pays for the Curios check
            // on themselves.
            if (living == player) return;

            // Only while the ring is equipped.
            if (!CuriosCompat.isRingEquipped(player)) return;

            // Range cap — only glow mobs within 64 blocks.
            if (player.distanceToSqr(living) > GLOW_RANGE_SQ) return;

            // Only tagged heart-carrying mobs are affected.
            if (living.getType().is(HMEntityType.ENTITIES_WITH_HEART) || living.getType().is(HMEntityType.ENTITIES_WITH_ANCIENT_HEART)) {
                // Cancelling at HEAD skips vanilla, so a tagged mob in range glows even when it
                // has no glowing effect.
                cir.setReturnValue(true);
            }
        }
    }
}
