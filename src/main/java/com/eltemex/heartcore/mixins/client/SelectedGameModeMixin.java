/*
 * Appends a HEARTCORE constant to the SelectedGameMode enum during its static initialisation. Once
 * the usual constants exist, the injected code builds a new one through the private constructor.
 * It then swaps in a $VALUES array one element longer, so the added mode shows up alongside the
 * usual ones. The new mode uses survival play and the "heartcore" translation key.
 */
package com.eltemex.heartcore.mixins.client;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Adds the Heartcore entry to the SelectedGameMode enum so the game-mode cycle button
// in CreateWorldScreen will show it.
//
// The new constant is created through the enum's constructor and appended to $VALUES,
// using the next free ordinal.
@Mixin(WorldCreationUiState.SelectedGameMode.class)
public class SelectedGameModeMixin {
    @Shadow
    @Final
    @Mutable
    private static WorldCreationUiState.SelectedGameMode[] $VALUES;

    /**
     * The body never runs; the invoker calls the enum constructor with name, ordinal, translation
     * key and game type.
     */
    @Invoker("<init>")
    public static WorldCreationUiState.SelectedGameMode heartcore$invokeInit(String name, int id, String translationKey, GameType type) {
        throw new AssertionError();
    }

    /**
     * Injecting at TAIL ensures the usual constants and $VALUES are already set.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void heartcore$clinit(CallbackInfo ci) {
        heartcore$addGameMode("HEARTCORE", "heartcore", GameType.SURVIVAL);
    }

    @Unique
    private static WorldCreationUiState.SelectedGameMode heartcore$addGameMode(String name, String translationKey, GameType gameType) {
        ArrayList<WorldCreationUiState.SelectedGameMode> modes = new ArrayList<>(Arrays.asList($VALUES));
        // The ordinal follows the last constant, so a last ordinal of 3 gives 4; an empty array
        // would throw here.
        WorldCreationUiState.SelectedGameMode mode = heartcore$invokeInit(name, modes.get(modes.size() - 1).ordinal() + 1, translationKey, gameType);
        modes.add(mode);
        $VALUES = modes.toArray(new WorldCreationUiState.SelectedGameMode[0]);
        return mode;
    }
}
