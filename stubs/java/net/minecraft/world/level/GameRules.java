// Stand-in for Minecraft's GameRules: registered rules exist in every GameRules made afterwards.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.server.*;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    /**
     * Keeps only boolean rules; Minecraft also has integer rules.
     */
    private final Map<Key<?>, BooleanValue> rules = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public GameRules() {
        TYPES.forEach((key, type) -> rules.put(key, new BooleanValue((Type<BooleanValue>) type, type.defaultValue)));
    }

    public static <T extends BooleanValue> Key<T> register(String id, Category category, Type<T> type) {
        Key<T> key = new Key<>(id);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + id);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends BooleanValue> T getRule(Key<T> key) { return (T) rules.get(key); }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public GameRules copy() {
        GameRules copy = new GameRules();
        rules.forEach((key, value) -> copy.rules.get(key).value = value.value);
        return copy;
    }

    public enum Category {
        PLAYER
    }

    public record Key<T>(String getId) {
    }

    public static class Type<T> {
        private final boolean defaultValue;
        private final BiConsumer<MinecraftServer, T> callback;

        private Type(boolean defaultValue, BiConsumer<MinecraftServer, T> callback) {
            this.defaultValue = defaultValue;
            this.callback = callback;
        }
    }

    public static class BooleanValue {
        private final Type<BooleanValue> type;
        private boolean value;

        private BooleanValue(Type<BooleanValue> type, boolean value) {
            this.type = type;
            this.value = value;
        }

        public static Type<BooleanValue> create(boolean defaultValue, BiConsumer<MinecraftServer, BooleanValue> changeListener) {
            return new Type<>(defaultValue, changeListener);
        }

        public boolean get() { return value; }

        public void set(boolean value, @Nullable MinecraftServer server) {
            this.value = value;
            // Runs the listener even when server is null, unlike Minecraft, which calls it only
            // with a server.
            type.callback.accept(server, this);
        }
    }
}
