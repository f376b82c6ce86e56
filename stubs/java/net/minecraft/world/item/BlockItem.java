// Stand-in for Minecraft's BlockItem: placing it sets its block's default state.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public void place(Level level, BlockPos pos) { level.setBlock(pos, block.defaultBlockState()); }
}
