// Stand-in for Minecraft's BlockEntityType. Block entities come from their block's newBlockEntity and
// are never loaded from saves here, so a type keeps neither factory nor blocks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(); }

        // The game passes a data fixer type here; the mod passes null.
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(); }
    }
}
