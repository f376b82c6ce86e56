// Stand-in for Minecraft's client: the local player, the keyboard's state and the glow check.
package net.minecraft.client;

import java.util.*;
import javax.annotation.*;
import net.minecraft.client.player.*;
import net.minecraft.world.entity.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer player;
    private final Set<Integer> keysDown = new HashSet<>();

    public static Minecraft getInstance() { return INSTANCE; }

    public boolean shouldEntityAppearGlowing(Entity entity) { return entity.isCurrentlyGlowing(); }

    // The host's keyboard callback: a GLFW key pressed or released.
    public void keyPress(int key, boolean down) { if (down) keysDown.add(key); else keysDown.remove(key); }

    public boolean isKeyDown(int key) { return keysDown.contains(key); }
}
