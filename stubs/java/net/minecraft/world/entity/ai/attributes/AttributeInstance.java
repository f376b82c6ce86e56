// Stand-in for Minecraft's AttributeInstance: the base value plus its modifiers, one per id.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public class AttributeInstance {
    private final double baseValue;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    /**
     * Sums modifiers onto the base unclamped; Minecraft clamps to the attribute's range.
     */
    public double getValue() { return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }

    public void addOrReplacePermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }

    public void replaceFrom(AttributeInstance other) {
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }
}
