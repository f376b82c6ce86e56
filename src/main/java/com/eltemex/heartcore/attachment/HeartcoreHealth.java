/*
 * Immutable pair of a base health and the ceiling it may be restored up to, saved through CODEC
 * under the keys base_health and ceiling.
 */
package com.eltemex.heartcore.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.eltemex.heartcore.Heartcore;

import net.minecraft.util.Mth;

public record HeartcoreHealth(double baseHealth, double ceiling) {

    public static final Codec<HeartcoreHealth> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.DOUBLE.fieldOf("base_health").forGetter(HeartcoreHealth::baseHealth),
            Codec.DOUBLE.fieldOf("ceiling").forGetter(HeartcoreHealth::ceiling)
    ).apply(inst, HeartcoreHealth::new));

    /**
     * Reads the config at each call; base is starting health clamped between minimum and ceiling,
     * so start 20, minimum 6 and ceiling 16 give a base of 16.
     */
    public static HeartcoreHealth defaults() {
        double ceiling = Heartcore.CONFIG.startingMaxPlayerHealth.get();
        double base = Mth.clamp(Heartcore.CONFIG.startingPlayerHealth.get(), Heartcore.CONFIG.minimumPlayerHealth.get(), ceiling);
        return new HeartcoreHealth(base, ceiling);
    }

    /**
     * Returns a new record and leaves this one unchanged, so callers must store the result back.
     */
    public HeartcoreHealth withBaseHealth(double newBaseHealth) {
        return new HeartcoreHealth(newBaseHealth, this.ceiling);
    }

    public HeartcoreHealth withCeiling(double newCeiling) {
        return new HeartcoreHealth(this.baseHealth, newCeiling);
    }
}
