/*
 * Gives client-only helpers: look up a HEARTCORE world-creation mode by name and report whether
 * Shift is held.
 */
package com.eltemex.heartcore.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

public class ClientHeartcoreUtil {

    public static WorldCreationUiState.SelectedGameMode getHeartcoreGameMode() {
        // valueOf throws IllegalArgumentException when the enum has no HEARTCORE constant at
        // runtime.
        return WorldCreationUiState.SelectedGameMode.valueOf("HEARTCORE");
    }

    public static boolean hasShiftDown() {
        return Screen.hasShiftDown();
    }
}
