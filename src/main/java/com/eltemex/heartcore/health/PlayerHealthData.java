package com.eltemex.heartcore.health;

import com.eltemex.heartcore.Heartcore;
import com.eltemex.heartcore.attachment.HeartcoreHealth;
import com.eltemex.heartcore.attachment.ModAttachments;
import com.eltemex.heartcore.stat.ModStats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Applies Heartcore's health rules to a {@link Player}.
 *
 * <p>This class is stateless — all live state lives in the {@link HeartcoreHealth}
 * attachment on the player. The methods here read and write that attachment and
 * keep the vanilla max-health attribute in sync with it.
 *
 * <h2>How max health is exposed to other mods</h2>
 * Heartcore writes its value into Minecraft's max-health attribute under the
 * {@code heartcore:max_health} modifier id. Other mods, HUDs and commands that
 * read {@link net.minecraft.world.entity.LivingEntity#getMaxHealth()} see
 * Heartcore's value without needing Heartcore-specific APIs.
 */
public final class PlayerHealthData {

    /** Vanilla's starting max health. The attribute modifier is the offset from this. */
    private static final double VANILLA_BASE_HEALTH = 20.0;

    /** Stable id for Heartcore's modifier on the max-health attribute. */
    private static final ResourceLocation MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("heartcore", "max_health");

    private PlayerHealthData() {}

    // ---------------------------------------------------------------
    // Attachment access
    // ---------------------------------------------------------------

    /** Returns the player's current Heartcore health state. */
    public static HeartcoreHealth get(Player player) {
        return player.getData(ModAttachments.HEALTH.get());
    }

    /** Stores a new health state on the player (does not touch the attribute). */
    private static void set(Player player, HeartcoreHealth health) {
        player.setData(ModAttachments.HEALTH.get(), health);
    }

    // ---------------------------------------------------------------
    // Health-changing actions
    // ---------------------------------------------------------------

    /**
     * Reduces the player's base maximum health because they died and records
     * death-penalty stats.
     *
     * <p>A death only counts as a <em>penalty</em> if the player's base health
     * was above the configured minimum when they died. If they were already at
     * or below the minimum, their base health does not drop any further, so this
     * is instead recorded as a death at minimum health — not a lost heart.
     *
     * <p>The ceiling is left untouched, so the player can climb back up by
     * eating Hearts.
     */
    public static void applyDeathPenalty(Player player) {
        HeartcoreHealth current = get(player);
        // Example: base 20, decrease 4, minimum 6 and ceiling 20 give 16. A base of 8 drops to 6,
        // not 4.
        double minimum = Heartcore.CONFIG.minimumPlayerHealth.get();
        double baseBefore = current.baseHealth();
        // The upper bound keeps base at or below the ceiling. The lower bound can lift a base
        // already under the minimum up to it.
        double baseAfter = Mth.clamp(
                baseBefore - Heartcore.CONFIG.healthDecreasePerDeath.get(),
                minimum,
                current.ceiling()
        );
        set(player, current.withBaseHealth(baseAfter));
        Heartcore.LOGGER.debug("Player '{}' died: base health {} -> {}",
                player.getName().getString(), baseBefore, baseAfter);

        // Penalty stats are only awarded on the server.
        if (!player.level().isClientSide) {
            if (baseBefore <= minimum) {
                player.awardStat(ModStats.DEATHS_AT_MINIMUM_HEALTH.get());
            } else {
                player.awardStat(ModStats.DEATHS_WITH_PENALTY.get());
                // Measured after clamping, so only HP actually lost counts: base 8 with minimum 6
                // records 2, not 4.
                double lost = baseBefore - baseAfter;
                if (lost > 0) {
                    // Stats are whole numbers, so the loss is rounded; 2.5 HP lost adds 3.
                    player.awardStat(ModStats.HP_LOST_TO_PENALTIES.get(), (int) Math.round(lost));
                }
            }
        }
    }

    /**
     * Raises the player's base health by {@code healthIncreasePerHeart}, clamped
     * between the configured minimum and the ceiling.
     *
     * <p>If base health is already at the ceiling, the ceiling is first raised by
     * {@code maxHealthIncreasePerHeart} (capped at {@code absoluteMaxPlayerHealth}),
     * but only when {@code canIncreaseCeiling} is set and the config allows
     * max-health increases. Otherwise nothing changes and this returns {@code false}.
     *
     * @param canIncreaseCeiling whether this Heart may raise the ceiling
     * @return {@code true} if base health changed or the ceiling was raised,
     *         so the Heart should be consumed
     */
    public static boolean applyHeartRestore(Player player, boolean canIncreaseCeiling) {
        HeartcoreHealth current = get(player);
        double baseBefore = current.baseHealth();
        double ceilingBefore = current.ceiling();
        double absoluteMax = Heartcore.CONFIG.absoluteMaxPlayerHealth.get();
        // The ceiling is only considered for a raise when base has no room left. Below the ceiling
        // a Heart never raises it.
        boolean atCeiling = baseBefore >= ceilingBefore;

        double ceiling = ceilingBefore;
        // At the ceiling, a Heart can only help by raising the ceiling itself.
        if (atCeiling) {
            // The ceiling cannot be raised once it already sits at the absolute cap.
            if (!canIncreaseCeiling || !Heartcore.CONFIG.allowMaxHealthIncrease.get()
                    || ceilingBefore >= absoluteMax) {
                return false;
            }
            // Example: ceiling 38, increase 4 and absolute max 40 give 40, not 42.
            ceiling = Math.min(ceilingBefore + Heartcore.CONFIG.maxHealthIncreasePerHeart.get(), absoluteMax);
        }

        // After a raise, base moves into the new room: base 20, ceiling 20 raised to 22, increase
        // 4 gives 22. With an increase of 0 base stays put, but the raised ceiling still consumes
        // the Heart.
        double baseAfter = Mth.clamp(
                baseBefore + Heartcore.CONFIG.healthIncreasePerHeart.get(),
                Heartcore.CONFIG.minimumPlayerHealth.get(),
                ceiling
        );
        // No movement and no ceiling raise means there's nothing to consume.
        if (baseAfter == baseBefore && !atCeiling) {
            return false;
        }

        set(player, new HeartcoreHealth(baseAfter, ceiling));
        // Attribute sync must come after set, because applyToAttribute reads base health back from
        // the attachment.
        applyToAttribute(player);
        Heartcore.LOGGER.debug("Player '{}' ate a Heart (canIncreaseCeiling={}): base health {} -> {}, ceiling {}",
                player.getName().getString(), canIncreaseCeiling, baseBefore, baseAfter, ceiling);

        // Stats are only awarded on the server.
        if (!player.level().isClientSide) {
            boolean ceilingExpanded = ceiling > ceilingBefore;
            boolean healthRestored = baseAfter > baseBefore;
            if (ceilingExpanded) {
                player.awardStat(ModStats.CEILING_EXPANSIONS.get());
            }
            if (healthRestored) {
                player.awardStat(ModStats.HEALTH_RESTORATIONS.get());
            }
            // Crossing back up to vanilla's base health (20 = 10 hearts).
            if (baseBefore < VANILLA_BASE_HEALTH && baseAfter >= VANILLA_BASE_HEALTH) {
                // Awarded only on the Heart that crosses 20, such as 18 to 22. Heart uses that
                // stay above 20 add nothing.
                player.awardStat(ModStats.TIMES_RESTORED_TO_BASELINE.get());
            }
        }
        // The early return above means this is always true here.
        return baseAfter != baseBefore || atCeiling;
    }

    /** Overload with {@code canIncreaseCeiling} set to {@code true}. */
    public static boolean applyHeartRestore(Player player) {
        return applyHeartRestore(player, true);
    }

    // ---------------------------------------------------------------
    // Max-health attribute sync
    // ---------------------------------------------------------------

    /**
     * Synchronizes the max-health attribute with the player's stored {@code baseHealth}.
     *
     * <p>The modifier added/updated here is an {@link AttributeModifier.Operation#ADD_VALUE}
     * — an additive offset that shifts the player's max health by
     * {@code (baseHealth − vanilla's default 20)}.
     */
    public static void applyToAttribute(Player player) {
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }
        // The offset is negative when base is under 20: base 14 gives -6 and a max health of 14.
        double delta = get(player).baseHealth() - VANILLA_BASE_HEALTH;
        // The id is the same on every call, so repeated syncs replace the offset instead of
        // stacking it.
        maxHealth.addOrReplacePermanentModifier(new AttributeModifier(
                MODIFIER_ID, delta, AttributeModifier.Operation.ADD_VALUE));
        // Clamp current health to the new max so the heart bar reflects it.
        if (player.getHealth() > player.getMaxHealth()) {
            // getMaxHealth already includes the new offset here, since the modifier was replaced
            // first.
            player.setHealth(player.getMaxHealth());
        }
    }

    /**
     * Removes the Heartcore max-health modifier from the player's attribute.
     * No-op if the modifier isn't present.
     */
    public static void clearFromAttribute(Player player) {
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }
        // Clamp only when a modifier was actually removed. Dropping a positive offset can leave
        // current health above the new max.
        if (maxHealth.removeModifier(MODIFIER_ID)) {
            // Clamp current health to the resulting max, same as applyToAttribute.
            if (player.getHealth() > player.getMaxHealth()) {
                player.setHealth(player.getMaxHealth());
            }
        }
    }
}
