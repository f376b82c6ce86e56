// Stand-in for Minecraft's LevelSettings: what a new world is created with.
package net.minecraft.world.level;

public class LevelSettings {
    public final String levelName;
    public final GameType gameType;
    public final boolean hardcore;
    public final GameRules gameRules;

    public LevelSettings(String levelName, GameType gameType, boolean hardcore, GameRules gameRules) {
        this.levelName = levelName;
        this.gameType = gameType;
        this.hardcore = hardcore;
        this.gameRules = gameRules;
    }
}
