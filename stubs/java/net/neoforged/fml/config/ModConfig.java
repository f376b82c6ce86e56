// Stand-in for FML's ModConfig: one mod's config file, loaded by the host.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;

public class ModConfig {
    public enum Type { COMMON }

    private final Type type;
    private final IConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }

    // Writes the defaults if the file is absent, then (re)reads it; never rewrites an existing file.
    public void load(Path configDir) {
        Path file = configDir.resolve(getFileName());
        if (!Files.exists(file)) {
            CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new); // keeps the spec's order
            spec.fillDefaults(config);
            configDir.toFile().mkdirs();
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        }
        spec.acceptConfig(new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR));
    }
}
