/*
 * Global loot modifier that may append one ancient heart to a loot table's output. NeoForge
 * decodes it from JSON through CODEC, and doApply runs only after the shared conditions pass. It
 * then checks the config switch and the world's Heartcore game rule before rolling a chance that
 * the global multiplier scales.
 */
package com.eltemex.heartcore.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.eltemex.heartcore.GameRuleRegistry;
import com.eltemex.heartcore.Heartcore;
import com.eltemex.heartcore.item.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AddHeartModifier extends LootModifier
{
    /**
     * codecStart reads the standard conditions array, and "chance" is a required double.
     */
    public static final MapCodec<AddHeartModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(Codec.DOUBLE.fieldOf("chance").forGetter(m -> m.chance))
            .apply(inst, AddHeartModifier::new));

    private final double chance;

    public AddHeartModifier(LootItemCondition[] conditionsIn, double chance)
    {
        super(conditionsIn);
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context)
    {
        // If heartChestLoot is disabled, pass the loot through unchanged.
        if (!Heartcore.CONFIG.heartChestLoot.get()) return generatedLoot;

        // Only inject in Heartcore worlds — leave vanilla chests regular otherwise.
        if (!GameRuleRegistry.isHeartcoreMode(context.getLevel().getGameRules())) return generatedLoot;

        // Scale the per-table base chance by the global multiplier, then apply it.
        double effectiveChance = this.chance * Heartcore.CONFIG.heartChestChanceMultiplier.get();
        // nextDouble lies in [0,1), so an effective chance of 0 or less never adds and 1 or more
        // always does; with chance 0.25 and multiplier 2.0, half of all rolls add a heart.
        if (context.getRandom().nextDouble() < effectiveChance)
        {
            // The heart is appended, so the existing loot is kept.
            generatedLoot.add(new ItemStack(ModItems.ANCIENT_HEART.get()));
        }

        return generatedLoot;
    }

    /**
     * Returning the registered codec lets the modifier be serialized back under its own type.
     */
    @Override
    public MapCodec<? extends IGlobalLootModifier> codec()
    {
        return CODEC;
    }
}
