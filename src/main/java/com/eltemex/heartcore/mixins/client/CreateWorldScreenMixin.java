package com.eltemex.heartcore.mixins.client;

import com.eltemex.heartcore.GameRuleRegistry;
import com.eltemex.heartcore.Heartcore;
import com.eltemex.heartcore.client.ClientHeartcoreUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.tabs.Tab;
import net.minecraft.client.gui.components.tabs.TabNavigationBar;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.world.level.LevelSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Injected into the Create World screen so we can expose the "Heartcore" game mode as a
// selectable option in the game-mode cycle button.
//
// Key hooks used:
//   - gameModeButton.values  → swapped to include the Heartcore variant
//   - gameModeButton.setValue + cycleValue → selects a mode and fires the value callback
//   - createLevelSettings    → enables the heartcoreMode game rule
@Mixin(value = CreateWorldScreen.class, priority = 1100)
public class CreateWorldScreenMixin {
    @Shadow
    @Nullable
    private TabNavigationBar tabNavigationBar;

    @Unique
    @Nullable
    private CycleButton<WorldCreationUiState.SelectedGameMode> heartcore$gameModeButton;

    // True once the "Heartcore by default" option has preselected the mode on this screen,
    // so re-inits afterwards leave the choice alone.
    @Unique
    private boolean heartcore$preselected;

    @Inject(method = "init()V", at = @At("TAIL"))
    public void heartcore$init(CallbackInfo ci) {
        // The navigation bar can still be null here, and the widgets cannot be visited without it.
        if (this.tabNavigationBar == null) {
            return;
        }
        for (Tab tab : this.tabNavigationBar.tabs) {
            if (tab instanceof CreateWorldScreen.GameTab gameTab) {
                gameTab.visitChildren(this::heartcore$processWidget);
            }
        }
    }

    @Inject(method = "createLevelSettings(Z)Lnet/minecraft/world/level/LevelSettings;", at = @At("RETURN"), cancellable = true)
    public void heartcore$createLevelSettings(boolean debug, CallbackInfoReturnable<LevelSettings> cir) {
        // Compares by identity against the single appended enum constant.
        if (this.heartcore$gameModeButton != null && this.heartcore$gameModeButton.getValue() == ClientHeartcoreUtil.getHeartcoreGameMode()) {
            // Enable the game rule so the rest of the mod recognises this as Heartcore mode.
            GameRuleRegistry.setHeartcoreMode(cir.getReturnValue().gameRules, true, null);
            Heartcore.LOGGER.info("Enabling heartcoreMode on the world being created");
            // Return the LevelSettings with the modified game rules.
            cir.setReturnValue(cir.getReturnValue());
        }
    }

    @Unique
    private void heartcore$processWidget(AbstractWidget widget) {
        if (widget instanceof CycleButton<?> button) {
            if (button.getValue() instanceof WorldCreationUiState.SelectedGameMode) {
                @SuppressWarnings("unchecked")
                CycleButton<WorldCreationUiState.SelectedGameMode> gameModeBtn = (CycleButton<WorldCreationUiState.SelectedGameMode>)button;
                this.heartcore$gameModeButton = gameModeBtn;
                WorldCreationUiState.SelectedGameMode hcMode = ClientHeartcoreUtil.getHeartcoreGameMode();
                // Build the desired cycle list: vanilla modes + our Heartcore entry.
                List<WorldCreationUiState.SelectedGameMode> base = gameModeBtn.values.getDefaultList();
                List<WorldCreationUiState.SelectedGameMode> newModes = new ArrayList<>(base);
                // Guards against adding Heartcore twice if the list already contains it.
                if (!newModes.contains(hcMode)) {
                    newModes.add(hcMode);
                }
                // Optionally remove the Survival option.
                if (!Heartcore.CONFIG.showSurvivalGameMode.get()) {
                    newModes.remove(WorldCreationUiState.SelectedGameMode.SURVIVAL);
                }
                // Bails out before replacing values, since the cycle button cannot hold an empty
                // list.
                if (newModes.isEmpty()) return;
                if (!newModes.equals(base)) {
                    // The supplier is only replaced when the list really differs, so an unchanged
                    // list keeps vanilla's own.
                    gameModeBtn.values = CycleButton.ValueListSupplier.create(newModes);
                }
                if (Heartcore.CONFIG.heartcoreDefaultGameMode.get() && !this.heartcore$preselected) {
                    // First build: preselect Heartcore as the config dictates
                    this.heartcore$preselected = true;
                    heartcore$select(gameModeBtn, hcMode);
                } else if (!newModes.contains(gameModeBtn.getValue())) {
                    // If the current mode was removed, such as Survival, it falls back to
                    // Heartcore, or else the first remaining mode.
                    heartcore$select(gameModeBtn, newModes.contains(hcMode) ? hcMode : newModes.get(0));
                }
            }
        }
    }

    // setValue alone does not fire the button's value callback; cycleValue(0) fires it
    // while staying on the requested value.
    @Unique
    private void heartcore$select(CycleButton<WorldCreationUiState.SelectedGameMode> gameModeBtn, WorldCreationUiState.SelectedGameMode value) {
        gameModeBtn.setValue(value);
        // The step of 0 fires the value callback so the UI state learns of the choice.
        gameModeBtn.cycleValue(0);
    }
}
