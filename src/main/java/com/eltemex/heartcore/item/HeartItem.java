package com.eltemex.heartcore.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Edible even at full hunger, so a Heart can always be eaten to restore max health.
 */
public class HeartItem extends Item
{
    public HeartItem()
    {
        super(new Item.Properties().food(new FoodProperties.Builder().alwaysEdible().build()));
    }
}
