// Stand-in for Minecraft's StatType: creates each stat on its first lookup.
package net.minecraft.stats;

import java.util.*;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public Stat<T> get(T value, StatFormatter formatter) { return stats.computeIfAbsent(value, v -> new Stat<>(v, formatter)); }

    public Stat<T> get(T value) { return get(value, StatFormatter.DEFAULT); }

    public boolean contains(T value) { return stats.containsKey(value); }
}
