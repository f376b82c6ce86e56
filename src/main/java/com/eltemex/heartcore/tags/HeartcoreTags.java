/*
 * Declares two item tag keys under the heartcore namespace; data-pack tag files decide which items
 * belong to each, not this code.
 */
package com.eltemex.heartcore.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class HeartcoreTags {
    public static final TagKey<Item> RESTORES_MAX_HEALTH = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("heartcore", "restores_max_health"));

    public static final TagKey<Item> INCREASES_HEALTH_CEILING = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("heartcore", "increases_health_ceiling"));
}
