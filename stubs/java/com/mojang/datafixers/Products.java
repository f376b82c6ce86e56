// Stand-in for DataFixerUpper's Products: the fields of a record codec before it is applied.
package com.mojang.datafixers;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

/**
 * Defines only P1 and P2, whereas DataFixerUpper's Products defines P1 through P16.
 */
public interface Products {
    record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> f2) { return new P2<>(f1, f2); }
    }

    record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, O> factory) {
            return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
                public void encode(O value, JsonObject json) {
                    f1.codec.encode(f1.getter.apply(value), json);
                    f2.codec.encode(f2.getter.apply(value), json);
                }

                public O decode(JsonObject json) { return factory.apply(f1.codec.decode(json), f2.codec.decode(json)); }
            });
        }
    }
}
