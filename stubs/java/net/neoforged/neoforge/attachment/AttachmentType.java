// Stand-in for NeoForge's AttachmentType: the default, the optional codec, and whether a death copies it.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.*;
import java.util.function.*;
import javax.annotation.*;

public class AttachmentType<T> {
    public final Supplier<T> defaultValue;
    @Nullable
    public final Codec<T> codec;
    public final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        defaultValue = builder.defaultValue;
        codec = builder.codec;
        copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> codec;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> serialize(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Sets the flag even when no codec was given; NeoForge's builder throws
         * IllegalStateException unless a serializer was set first.
         */
        public Builder<T> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
