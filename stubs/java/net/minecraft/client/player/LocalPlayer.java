// Stand-in for Minecraft's LocalPlayer: the client's own player entity.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String name) { super(level, name); }
}
