// Stand-in for Minecraft's Item: its food, the one property the host reads.
package net.minecraft.world.item;

import javax.annotation.*;
import net.minecraft.world.food.*;

public class Item {
    @Nullable
    public final FoodProperties food;

    public Item(Properties properties) {
        this.food = properties.food;
    }

    public static class Properties {
        private FoodProperties food;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        // Stacks don't exist in the stand-in host, so their size isn't kept.
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
