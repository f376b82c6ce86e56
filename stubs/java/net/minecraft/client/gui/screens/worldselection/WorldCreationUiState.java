// Stand-in for Minecraft's WorldCreationUiState: the chosen game mode and the new world's game rules.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class WorldCreationUiState {
    private SelectedGameMode gameMode = SelectedGameMode.SURVIVAL;
    private final GameRules gameRules = new GameRules();

    public SelectedGameMode getGameMode() { return gameMode; }

    public void setGameMode(SelectedGameMode gameMode) { this.gameMode = gameMode; }

    public GameRules getGameRules() { return gameRules; }

    public enum SelectedGameMode {
        SURVIVAL("survival", GameType.SURVIVAL),
        HARDCORE("hardcore", GameType.SURVIVAL),
        CREATIVE("creative", GameType.CREATIVE);

        private final Component displayName;

        // The game type isn't kept, as LevelSettings keeps none.
        SelectedGameMode(String id, GameType gameType) {
            this.displayName = Component.translatable("selectWorld.gameMode." + id);
        }

        public Component getDisplayName() { return displayName; }
    }
}
