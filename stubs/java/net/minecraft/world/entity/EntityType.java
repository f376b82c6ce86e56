// Stand-in for Minecraft's EntityType: the vanilla types the jobs spawn; tags answer from data files.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * Registers five vanilla types when the class loads, and tag checks read the data files through
 * TagKey. Player and item have no factory, so create throws for them.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<Mob> VILLAGER = register("villager", Mob::new);
    public static final EntityType<Mob> WITHER_SKELETON = register("wither_skeleton", Mob::new);
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new);

    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory));
    }

    public T create(Level level) { return factory.apply(this, level); }

    public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
}
