// Stand-in for Minecraft's Attribute: its default base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
