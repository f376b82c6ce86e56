// Stand-in for Minecraft's Screen: the modifier key check.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;

public abstract class Screen {
    // GLFW's left and right shift.
    public static boolean hasShiftDown() {
        return Minecraft.getInstance().isKeyDown(340) || Minecraft.getInstance().isKeyDown(344);
    }
}
