// Stand-in for Minecraft's ItemStack: an item with its enchantment levels.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    /**
     * Gives null for EMPTY, unlike Minecraft, which gives air for an empty stack.
     */
    public Item getItem() { return item; }

    public boolean is(TagKey<Item> tag) { return tag.contains(BuiltInRegistries.ITEM.getKey(item)); }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment.value(), level); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment.value(), 0); }
}
