// Stand-in for Minecraft's CreativeModeTabs: the tabs this mod fills, in the game's order.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    /**
     * Holds only three of Minecraft's tabs, so contents events fire for these alone.
     */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = create("functional_blocks");
    public static final ResourceKey<CreativeModeTab> COMBAT = create("combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = create("food_and_drinks");

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>(ResourceLocation.withDefaultNamespace("creative_mode_tab"), ResourceLocation.withDefaultNamespace(name));
        TABS.put(key, new CreativeModeTab());
        return key;
    }
}
