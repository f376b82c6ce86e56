package com.eltemex.heartcore.item;

import net.minecraft.world.item.Item;

/**
 * A ring is worn in a Curios slot, one at a time.
 */
public class AncientHeartRingItem extends Item
{
    public AncientHeartRingItem()
    {
        super(new Item.Properties().stacksTo(1));
    }
}
