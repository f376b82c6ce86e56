// Stand-in for Minecraft's Language: en_us from every mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.*;
import java.util.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.*;

/**
 * Builds the table once, on first use, from every mod's en_us file on the class path; a later file
 * overwrites an earlier key. The game loads the selected language instead.
 */
public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (ModContainer mod : ModList.get().getMods()) {
                for (JsonElement file : ClassPathData.readAll("assets/" + mod.getModId() + "/lang/en_us.json")) {
                    file.getAsJsonObject().entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
