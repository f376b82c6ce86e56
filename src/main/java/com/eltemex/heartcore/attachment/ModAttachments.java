/*
 * Registers the single data attachment type, health, through a deferred register that has to be
 * registered on the mod event bus before the entry exists.
 */
package com.eltemex.heartcore.attachment;

import com.eltemex.heartcore.Heartcore;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Heartcore.MOD_ID);

    /**
     * New holders get HeartcoreHealth.defaults(), the data is saved with CODEC, and copyOnDeath
     * carries the values over to the respawned player instead of resetting them.
     */
    public static final Supplier<AttachmentType<HeartcoreHealth>> HEALTH = ATTACHMENT_TYPES.register(
            "health", () -> AttachmentType.builder(HeartcoreHealth::defaults)
                    .serialize(HeartcoreHealth.CODEC)
                    .copyOnDeath()
                    .build()
    );
}
