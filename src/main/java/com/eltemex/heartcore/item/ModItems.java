/*
 * Registers the mod's items under the "heartcore" namespace through a deferred register, including
 * a plain block item for the lamp block held in ModBlocks, and sorts them into vanilla creative
 * tabs. The DeferredItem holders resolve only after ITEMS is registered on the mod event bus, so
 * calling get() earlier fails. addToCreativeTabs runs once for each tab being built and adds items
 * only when that tab's key matches.
 */
package com.eltemex.heartcore.item;

import com.eltemex.heartcore.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems
{
    public static final DeferredRegister.Items ITEMS =  DeferredRegister.createItems("heartcore");

    public static final DeferredItem<Item> ANCIENT_HEART = ITEMS.register("ancient_heart", AncientHeartItem::new);
    public static final DeferredItem<Item> HEART = ITEMS.register("heart", HeartItem::new);
    public static final DeferredItem<Item> ANCIENT_HEART_RING = ITEMS.register("ancient_heart_ring", AncientHeartRingItem::new);

    // BlockItem for the Life Source Lamp — lets players place/break it in the world.
    public static final DeferredItem<BlockItem> LIFE_SOURCE_LAMP =
            ITEMS.registerSimpleBlockItem("life_source_lamp", ModBlocks.LIFE_SOURCE_LAMP);

    /**
     * Each check compares the tab key by identity; the three checks cover distinct tabs, so any
     * other tab gets nothing from here.
     */
    public static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event)
    {
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS)
        {
            event.accept(ANCIENT_HEART);
            event.accept(HEART);
        }
        if (event.getTabKey() == CreativeModeTabs.COMBAT)
        {
            event.accept(ANCIENT_HEART_RING);
        }
        // Life Source Lamp lives in Functional Blocks.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS)
        {
            event.accept(LIFE_SOURCE_LAMP);
        }
    }
}
