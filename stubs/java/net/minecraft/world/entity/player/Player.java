// Stand-in for Minecraft's Player: name, game mode, hunger gate for eating, and custom stats.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class Player extends LivingEntity {
    private final String name;
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    public GameType gameMode = GameType.SURVIVAL;
    public int foodLevel = 20;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Component getName() { return Component.literal(name); }

    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    // Using a food item to the end: only edible when hungry, unless the food says always.
    public boolean eat(ItemStack stack) {
        FoodProperties food = stack.getItem().food;
        // Ignores game mode, unlike Minecraft, where invulnerable (creative) players may eat even
        // when full.
        if (food == null || !(food.canAlwaysEat() || foodLevel < 20)) return false;
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, stack));
        return true;
    }

    public void awardStat(ResourceLocation stat) { awardStat(stat, 1); }

    public void awardStat(ResourceLocation stat, int amount) { stats.merge(Stats.CUSTOM.get(stat), amount, Integer::sum); }

    public int getStat(ResourceLocation stat) { return stats.getOrDefault(Stats.CUSTOM.get(stat), 0); }
}
