// Stand-in for Minecraft's Items: the vanilla items the jobs need.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;

public class Items {
    public static final Item APPLE = BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace("apple"), new Item(new Item.Properties().food(new FoodProperties.Builder().build())));
}
