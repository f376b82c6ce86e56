// Stand-in for Minecraft's CreativeModeTab: the items its contents event accepted.
package net.minecraft.world.item;

import java.util.*;

public class CreativeModeTab {
    public final List<Item> displayItems = new ArrayList<>();
}
