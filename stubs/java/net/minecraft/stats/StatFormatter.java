// Stand-in for Minecraft's StatFormatter.
package net.minecraft.stats;

public interface StatFormatter {
    StatFormatter DEFAULT = value -> String.format("%,d", value);

    String format(int value);
}
