package com.eltemex.heartcore.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Entity type tag keys; membership comes from data files, and an empty tag matches no entity.
 */
public class HMEntityType {
    public static final TagKey<EntityType<?>> ENTITIES_WITH_HEART = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("heartcore", "entities_with_heart"));

    public static final TagKey<EntityType<?>> ENTITIES_WITH_ANCIENT_HEART = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("heartcore", "entities_with_ancient_heart"));
}
