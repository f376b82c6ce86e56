/*
 * Serves as the mod's entry point. The static block builds the config spec and its typed holder
 * once, before any instance exists. The constructor hooks the deferred registers, the network,
 * creative-tab and setup listeners onto the mod bus, and registers the spec as a COMMON config.
 * Common setup then queues game-rule registration, which reads that config, and stat formatting.
 */
package com.eltemex.heartcore;

import com.eltemex.heartcore.attachment.ModAttachments;
import com.eltemex.heartcore.block.ModBlockEntities;
import com.eltemex.heartcore.block.ModBlocks;
import com.eltemex.heartcore.item.ModItems;
import com.eltemex.heartcore.loot.ModLootModifiers;
import com.eltemex.heartcore.network.NetworkHandler;
import com.eltemex.heartcore.stat.ModStats;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Heartcore.MOD_ID)
public class Heartcore {

    public static final String MOD_ID = "heartcore";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public static final ModConfigSpec CONFIG_SPEC;
    public static final HeartcoreConfig CONFIG;

    static {
        // configure builds the spec and the typed config object in one pass, so CONFIG's values
        // are the entries of CONFIG_SPEC and resolve once the config file is loaded.
        Pair<HeartcoreConfig, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(HeartcoreConfig::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    public Heartcore(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModStats.CUSTOM_STATS.register(modEventBus);

        modEventBus.addListener(NetworkHandler::register);
        modEventBus.addListener(ModItems::addToCreativeTabs);
        modEventBus.addListener(this::setup);

        // COMMON type makes the same values available on both client and dedicated server, which
        // GameRuleRegistry.setup and the event handlers rely on.
        modContainer.registerConfig(ModConfig.Type.COMMON, CONFIG_SPEC);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork moves both tasks off the parallel setup workers onto the main thread, since
        // they write to shared vanilla tables.
        event.enqueueWork(GameRuleRegistry::setup);
        event.enqueueWork(ModStats::registerStatFormatting);
        LOGGER.info("Heartcore loaded");
    }
}
