/*
 * Registers the lamp block in the "heartcore" namespace as a red, lantern-sounding block that
 * always emits full light.
 */
package com.eltemex.heartcore.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("heartcore");

    /**
     * The holder is typed as plain Block, so code that needs the LifeSourceLampBlock type must
     * cast.
     */
    public static final DeferredBlock<Block> LIFE_SOURCE_LAMP = BLOCKS.register("life_source_lamp", () -> new LifeSourceLampBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)
                    .strength(3.5F)
                    .sound(SoundType.LANTERN)
                    .lightLevel(state -> 15)
                    .noOcclusion()
    ));
}
