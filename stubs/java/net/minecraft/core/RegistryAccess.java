// Stand-in for Minecraft's RegistryAccess: the data-driven registries a level sees (enchantments).
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

/**
 * Holds only an enchantment registry with the single looting entry; the game loads enchantments
 * from data packs. Any other registry key fails with a null-pointer exception.
 */
public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries;

    private RegistryAccess() {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.LOOTING.location(), new Enchantment());
        registries = Map.of(Registries.ENCHANTMENT, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) Objects.requireNonNull(registries.get(key), () -> "Missing registry " + key);
    }
}
