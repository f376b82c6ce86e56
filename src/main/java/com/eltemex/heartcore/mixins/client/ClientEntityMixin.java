package com.eltemex.heartcore.mixins.client;

import com.eltemex.heartcore.compat.CuriosCompat;
import com.eltemex.heartcore.tags.HMEntityType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes mobs tagged as carrying a heart or an ancient heart use a bright-pink team colour
 * when the local player has the ring equipped via Curios.
 *
 * <p>We inject into {@link Entity#getTeamColor()} and return the pink colour for
 * matching entities within range.
 *
 * <p>The pink colour used is {@code 0xFF69B4} (classic "hot pink").
 */
@Mixin(Entity.class)
public class ClientEntityMixin {

    /** How far a player must be from the entity before it stops glowing — 64 blocks. */
    private static final double GLOW_RANGE_SQ = 64.0 * 64.0;

    /** Bright-pink: 0xFF69B4. */
    private static final int PINK_COLOR = 0xFF69B4;

    @Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
    private void hc_onGetTeamColor(CallbackInfoReturnable<Integer> cir) {
        // The cast through Object is needed because the mixin class is not declared as a subtype
        // of Entity.
        Entity self = (Entity) (Object) this;

        if (!(self instanceof LivingEntity entity)) return;

        // Only act on the client side.
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer localPlayer = mc.player;
        // A null local player means no world is loaded on the client, such as on the title screen.
        if (localPlayer == null) return;

        // Never recolour the local player.
        if (entity == localPlayer) return;

        // Only while the ring is equipped.
        if (!CuriosCompat.isRingEquipped(localPlayer)) return;
        // Compares squared distances so no square root is needed; anything beyond 64 blocks keeps
        // its normal team colour.
        if (localPlayer.distanceToSqr(entity) > GLOW_RANGE_SQ) return;
        if (entity.getType().is(HMEntityType.ENTITIES_WITH_HEART) || entity.getType().is(HMEntityType.ENTITIES_WITH_ANCIENT_HEART)) {
            // Overrides the team colour only for tagged types; everything else falls through to
            // the vanilla result.
            cir.setReturnValue(PINK_COLOR);
        }
    }
}
