// Stand-in for FML's IConfigSpec: what ModConfig calls on a spec.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.*;

public interface IConfigSpec {
    // Puts each value's default and comment in an empty config.
    void fillDefaults(CommentedConfig config);

    // Takes each value from the parsed file, or its default if unusable there.
    void acceptConfig(UnmodifiableConfig config);
}
