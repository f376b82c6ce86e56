// Stand-in for Minecraft's Stats: the custom stat type.
package net.minecraft.stats;

import net.minecraft.resources.*;

public class Stats {
    public static final StatType<ResourceLocation> CUSTOM = new StatType<>();
}
