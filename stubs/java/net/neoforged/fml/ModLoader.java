// Stand-in for FML's loading, and the start command's entry point: finds the mods on the class path,
// constructs them, loads their configs and fires the registration and setup events, once per JVM.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import org.apache.logging.log4j.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class ModLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final Path CONFIG_DIR = Path.of(System.getProperty("fml.gameDir", ".")).resolve("config");
    // In the game's order: blocks before block entity types and items.
    public static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.BLOCK_ENTITY_TYPE,
            BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.CUSTOM_STAT,
            NeoForgeRegistries.ATTACHMENT_TYPES, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    private static boolean loaded;

    public static void main(String[] args) {
        load();
        REGISTRIES.forEach(r -> LOGGER.info("Registry {}: {}", r.key.location(), r.entries().keySet()));
        CreativeModeTabs.TABS.forEach((key, tab) -> LOGGER.info("Creative tab {}: {}", key.location(), tab.displayItems.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        PayloadRegistrar.TO_CLIENT.forEach((type, registration) -> LOGGER.info("Payload {} version {}", type.id(), registration.version()));
    }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // The game's bootstrap: vanilla content registers itself as its classes initialise.
        LOGGER.debug("Vanilla content: {}, {}", Items.APPLE, EntityType.PLAYER);
        try {
            for (URL url : ClassPathData.find("META-INF/neoforge.mods.toml")) {
                Config toml = new TomlParser().parse(url);
                Path root = Path.of(url.toURI()).getParent().getParent();
                for (Config mod : toml.<List<Config>>get("mods")) {
                    ModContainer container = new ModContainer(mod.get("modId"));
                    ModList.get().mods.put(container.getModId(), container);
                    construct(container, root);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
        reloadConfigs();
        REGISTRIES.forEach(registry -> post(new RegisterEvent(registry)));
        post(new RegisterPayloadHandlersEvent());
        FMLCommonSetupEvent setup = post(new FMLCommonSetupEvent());
        setup.work.forEach(Runnable::run);
        CreativeModeTabs.TABS.forEach((key, tab) -> post(new BuildCreativeModeTabContentsEvent(key, tab)));
    }

    // As NeoForge does when a config file changes on disk.
    public static void reloadConfigs() {
        ModList.get().getMods().forEach(mod -> mod.configs.forEach(config -> config.load(CONFIG_DIR)));
    }

    private static <T extends Event> T post(T event) {
        ModList.get().getMods().forEach(mod -> mod.eventBus.post(event));
        return event;
    }

    // The @Mod class and the @EventBusSubscriber classes, found by reading the mod's class files
    // with ASM, so no other class (a mixin least of all) is loaded on the way.
    private static void construct(ModContainer mod, Path root) throws Exception {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) { classes = files.filter(p -> p.toString().endsWith(".class")).toList(); }
        for (Path file : classes) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            if (node.visibleAnnotations == null) continue;
            for (AnnotationNode annotation : node.visibleAnnotations) {
                // Both annotations hold the mod id as their one value.
                if (annotation.values == null || !mod.getModId().equals(annotation.values.get(1))) continue;
                String name = node.name.replace('/', '.');
                if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;")) {
                    Class.forName(name).getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.eventBus, mod);
                } else if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    NeoForge.EVENT_BUS.register(Class.forName(name));
                }
            }
        }
    }
}
