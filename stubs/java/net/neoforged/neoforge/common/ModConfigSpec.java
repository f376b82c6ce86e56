// Stand-in for NeoForge's ModConfigSpec: only what this mod calls, plus the host's loading.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.*;
import org.apache.commons.lang3.tuple.*;
import org.apache.logging.log4j.*;

public class ModConfigSpec implements IConfigSpec {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override
    public void fillDefaults(CommentedConfig config) {
        for (ConfigValue<?> v : values) {
            config.set(v.path, v.def);
            config.setComment(v.path, v.comment);
        }
    }

    @Override
    public void acceptConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> v : values) { v.load(config.get(v.path)); }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean def) { return new BooleanValue(this, path, def); }

        /**
         * Both defineInRange overloads keep only the builder's comment lines, whereas NeoForge
         * also appends the allowed range to the comment written for the value.
         */
        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return new DoubleValue(this, path, def, min, max);
        }

        public IntValue defineInRange(String path, int def, int min, int max) { return new IntValue(this, path, def, min, max); }

        // The supplier only serves the host's config screen, absent here.
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> def,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, path, def, o -> o instanceof List<?> l
                    && l.stream().allMatch(elementValidator) ? (List<? extends T>) List.copyOf(l) : null);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ModConfigSpec(values));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final String comment;
        final T def;
        // The file's value as a T, or null if missing or invalid.
        final Function<Object, T> conv;
        private volatile T value;

        ConfigValue(Builder b, String name, T def, Function<Object, T> conv) {
            path = new ArrayList<>(b.section);
            path.add(name);
            comment = b.comment;
            b.comment = null;
            b.values.add(this);
            this.def = def;
            this.conv = conv;
        }

        public T get() {
            T v = value;
            if (v == null) { throw new IllegalStateException("Config value " + String.join(".", path) + " read before load"); }
            return v;
        }

        /**
         * A missing or invalid value falls back to the default only in memory here, whereas
         * NeoForge also corrects the config file on disk.
         */
        void load(Object raw) {
            T v = conv.apply(raw);
            if (v == null) {
                LOGGER.warn("Config {} missing or invalid ({}), using default {}", String.join(".", path), raw, def);
                v = def;
            }
            value = v;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, String name, boolean def) { super(b, name, def, o -> o instanceof Boolean v ? v : null); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, String name, double def, double min, double max) {
            super(b, name, def, o -> o instanceof Number n && n.doubleValue() >= min
                    && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String name, int def, int min, int max) {
            super(b, name, def, o -> o instanceof Integer i && i >= min && i <= max ? i : null);
        }
    }
}
