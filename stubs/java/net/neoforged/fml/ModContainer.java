// Stand-in for FML's ModContainer: a mod's id, its mod bus and its configs.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public class ModContainer {
    private final String modId;
    final IEventBus eventBus = BusBuilder.builder().build();
    final List<ModConfig> configs = new ArrayList<>();

    ModContainer(String modId) { this.modId = modId; }

    public String getModId() { return modId; }

    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
