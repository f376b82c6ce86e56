// Stand-in for Minecraft's Item: food and stack size, the properties this mod's items set.
package net.minecraft.world.item;

import javax.annotation.*;
import net.minecraft.world.food.*;

public class Item {
    @Nullable
    public final FoodProperties food;
    public final int maxStackSize;

    public Item(Properties properties) {
        this.food = properties.food;
        this.maxStackSize = properties.maxStackSize;
    }

    public static class Properties {
        private FoodProperties food;
        private int maxStackSize = 64;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
