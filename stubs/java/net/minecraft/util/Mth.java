// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    // As the game's: a minimum above the maximum wins.
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
