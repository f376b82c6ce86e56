package com.eltemex.heartcore.stat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The Heartcore custom statistics.
 *
 * <p>Each stat is registered on the {@link Registries#CUSTOM_STAT custom stat registry}
 * as a holder for its {@link ResourceLocation} key under the {@code heartcore:}
 * namespace, and formatted with {@link StatFormatter#DEFAULT} (a raw count).
 */
public final class ModStats {

    /** Deferred register backing the Heartcore custom stats. */
    public static final DeferredRegister<ResourceLocation> CUSTOM_STATS =
            DeferredRegister.create(Registries.CUSTOM_STAT, "heartcore");

    /** Every custom stat holder, walked later to attach its {@code DEFAULT} formatter. */
    private static final List<DeferredHolder<ResourceLocation, ResourceLocation>> ALL_STATS = new ArrayList<>();

    private ModStats() {}

    /** A Heart that raised the ceiling. */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> CEILING_EXPANSIONS =
            register("ceiling_expansions");

    /** A Heart that raised base health. */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> HEALTH_RESTORATIONS =
            register("health_restorations");

    /** A death that reduced base health — an actual Heartcore penalty, base HP above the minimum. */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> DEATHS_WITH_PENALTY =
            register("deaths_with_penalty");

    /** Total base health actually lost to death penalties, in HP. */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> HP_LOST_TO_PENALTIES =
            register("hp_lost_to_penalties");

    /** A death while already at (or below) the minimum base health. */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> DEATHS_AT_MINIMUM_HEALTH =
            register("deaths_at_minimum_health");

    /** Heart uses that brought base health back up to vanilla's base (20 HP / 10 hearts). */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> TIMES_RESTORED_TO_BASELINE =
            register("times_restored_to_baseline");

    /**
     * This runs during static initialisation, so ALL_STATS must stay declared above the stat
     * fields. Java initialises statics in source order, and a later declaration would still be
     * null here.
     */
    private static DeferredHolder<ResourceLocation, ResourceLocation> register(String key) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("heartcore", key);
        // A custom stat's registry value is its own id, so the supplier returns the same location
        // the holder is keyed by.
        DeferredHolder<ResourceLocation, ResourceLocation> holder = CUSTOM_STATS.register(key, () -> loc);
        ALL_STATS.add(holder);
        return holder;
    }

    /**
     * Attaches the {@link StatFormatter#DEFAULT} formatter to every Heartcore
     * stat, so each renders as a plain integer.
     */
    public static void registerStatFormatting() {
        for (DeferredHolder<ResourceLocation, ResourceLocation> stat : ALL_STATS) {
            // stat.get() needs the custom stat registry populated, so this must run only after
            // CUSTOM_STATS has registered. Stats.CUSTOM.get creates the stat with this formatter
            // on its first lookup.
            Stats.CUSTOM.get(stat.get(), StatFormatter.DEFAULT);
        }
    }
}
