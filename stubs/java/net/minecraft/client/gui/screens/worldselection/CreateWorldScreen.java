// Stand-in for Minecraft's Create World screen: the game tab's mode button, the level settings, and
// creating the world, which starts the stand-in server.
package net.minecraft.client.gui.screens.worldselection;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.tabs.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.SelectedGameMode;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class CreateWorldScreen extends Screen {
    private final WorldCreationUiState uiState = new WorldCreationUiState();
    @Nullable
    private TabNavigationBar tabNavigationBar;

    public void init() { tabNavigationBar = new TabNavigationBar(List.of(new GameTab())); }

    // Debug worlds aren't part of the stand-in, so the flag changes nothing.
    private LevelSettings createLevelSettings(boolean debug) { return new LevelSettings(uiState.getGameRules().copy()); }

    public MinecraftServer onCreate() {
        MinecraftServer server = new MinecraftServer(createLevelSettings(false));
        server.start();
        return server;
    }

    public class GameTab implements Tab {
        private final CycleButton<SelectedGameMode> gameModeButton = new CycleButton<>(
                CycleButton.ValueListSupplier.create(List.of(SelectedGameMode.SURVIVAL, SelectedGameMode.HARDCORE, SelectedGameMode.CREATIVE)),
                uiState.getGameMode(), SelectedGameMode::getDisplayName, (button, mode) -> uiState.setGameMode(mode));

        @Override
        public void visitChildren(Consumer<AbstractWidget> consumer) { consumer.accept(gameModeButton); }
    }
}
