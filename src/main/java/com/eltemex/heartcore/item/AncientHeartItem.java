package com.eltemex.heartcore.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Edible even at full hunger, so an Ancient Heart can always be eaten to raise the ceiling.
 */
public class AncientHeartItem extends Item
{
    public AncientHeartItem()
    {
        super(new Item.Properties().food(new FoodProperties.Builder().alwaysEdible().build()));
    }
}
