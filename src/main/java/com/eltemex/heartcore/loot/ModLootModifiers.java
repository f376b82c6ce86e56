/*
 * Registers AddHeartModifier's codec as a global loot modifier serializer with the id "add_heart"
 * in the "heartcore" namespace, which loot modifier JSON files name to select it.
 */
package com.eltemex.heartcore.loot;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers
{
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "heartcore");

    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<AddHeartModifier>> ADD_HEART =
            LOOT_MODIFIERS.register("add_heart", () -> AddHeartModifier.CODEC);
}
