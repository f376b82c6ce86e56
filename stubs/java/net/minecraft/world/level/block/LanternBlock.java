// Stand-in for Minecraft's LanternBlock: only the codec hook its subclass overrides.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

public abstract class LanternBlock extends Block {
    public LanternBlock(Properties properties) { super(properties); }

    public abstract MapCodec<LanternBlock> codec();
}
