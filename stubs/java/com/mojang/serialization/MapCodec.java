// Stand-in for DataFixerUpper's MapCodec: encodes to and decodes from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject json);

    /**
     * Signals a missing or bad field by throwing, whereas DataFixerUpper's MapCodec decode returns
     * an error DataResult.
     */
    public abstract A decode(JsonObject json);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public void encode(A a, JsonObject json) {
            }

            public A decode(JsonObject json) { return value.get(); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

    public Codec<A> codec() {
        MapCodec<A> map = this;
        return new Codec<>() {
            public JsonElement encode(A value) {
                JsonObject json = new JsonObject();
                map.encode(value, json);
                return json;
            }

            public A decode(JsonElement json) {
                if (!json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
                return map.decode(json.getAsJsonObject());
            }
        };
    }
}
