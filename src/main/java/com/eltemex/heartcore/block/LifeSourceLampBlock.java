/*
 * Defines a lantern-shaped block that owns a lamp block entity and ties that entity's periodic
 * tick to the game loop. The ticker is installed only on the server, so the player buffs it
 * applies never run on the client.
 */
package com.eltemex.heartcore.block;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LifeSourceLampBlock extends LanternBlock implements EntityBlock {
    /**
     * Built from the constructor through simpleCodec, so the block is serialized from its
     * properties alone.
     */
    public static final MapCodec<LifeSourceLampBlock> CODEC = simpleCodec(LifeSourceLampBlock::new);

    public LifeSourceLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<LanternBlock> codec() {
        // The raw cast is needed because the override must return LanternBlock's codec type while
        // CODEC is typed for this subclass.
        return (MapCodec) CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LifeSourceLampBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null here means no ticker exists on the client side.
        if (level.isClientSide) {
            return null;
        }
        // Checking the type first ensures the cast inside the lambda only ever applies to this
        // lamp's own block entity; any other type gets no ticker.
        return type == ModBlockEntities.LIFE_SOURCE_LAMP.get()
                ? (tickLevel, tickPos, tickState, blockEntity) -> LifeSourceLampBlockEntity.serverTick(tickLevel, tickPos, tickState, (LifeSourceLampBlockEntity) blockEntity)
                : null;
    }
}
