// Stand-in for Minecraft's LevelSettings: what a new world is created with. Of it the stand-in server
// runs only the game rules, so the name, game type and hardcore flag aren't kept.
package net.minecraft.world.level;

public class LevelSettings {
    public final GameRules gameRules;

    public LevelSettings(GameRules gameRules) { this.gameRules = gameRules; }
}
