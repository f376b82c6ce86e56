// Stand-in for Minecraft's SoundType: a named constant only.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType LANTERN = new SoundType();
}
