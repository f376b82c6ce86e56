/*
 * Registers the lamp's block entity type in the "heartcore" namespace. The supplier resolves the
 * lamp block when it runs, so the block must already be registered by then.
 */
package com.eltemex.heartcore.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "heartcore");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LifeSourceLampBlockEntity>> LIFE_SOURCE_LAMP =
            BLOCK_ENTITIES.register("life_source_lamp", () -> BlockEntityType.Builder
                    .of(LifeSourceLampBlockEntity::new, ModBlocks.LIFE_SOURCE_LAMP.get())
                    .build(null));
}
