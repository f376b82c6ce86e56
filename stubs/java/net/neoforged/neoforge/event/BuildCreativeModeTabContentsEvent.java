// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: fired once per tab, keeping what it accepts.
package net.neoforged.neoforge.event;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab tab) {
        this.tabKey = tabKey;
        this.tab = tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /**
     * Appends duplicates, whereas NeoForge throws IllegalStateException for an item accepted
     * twice.
     */
    public void accept(Supplier<? extends Item> item) { tab.displayItems.add(item.get()); }
}
