// Stand-in for Minecraft's BlockBehaviour: block properties and the simple block codec.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return MapCodec.unit(() -> factory.apply(Properties.of()));
    }

    // Colour, hardness, sound, light and occlusion only matter to rendering and mining, which the
    // stand-in host doesn't have, so the setters keep nothing.
    public static class Properties {
        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor color) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties sound(SoundType sound) { return this; }

        public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }

        public Properties noOcclusion() { return this; }
    }
}
