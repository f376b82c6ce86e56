// Stand-in for Minecraft's Enchantment: only its identity matters here.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
