// Stand-in for DataFixerUpper's Codec: encodes to and decodes from Gson trees; decoding bad data throws.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
    Codec<Double> DOUBLE = new Codec<>() {
        public JsonElement encode(Double value) { return new JsonPrimitive(value); }

        public Double decode(JsonElement json) {
            if (json instanceof JsonPrimitive p && p.isNumber()) return p.getAsDouble();
            throw new IllegalArgumentException("Not a number: " + json);
        }
    };

    JsonElement encode(A value);

    /**
     * Fails by throwing IllegalArgumentException, whereas DataFixerUpper's Codec decode returns a
     * DataResult holding the error.
     */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public void encode(A value, JsonObject json) { json.add(name, codec.encode(value)); }

            public A decode(JsonObject json) {
                if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
                return codec.decode(json.get(name));
            }
        };
    }
}
