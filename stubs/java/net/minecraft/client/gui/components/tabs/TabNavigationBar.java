// Stand-in for Minecraft's TabNavigationBar: the screen's tabs.
package net.minecraft.client.gui.components.tabs;

import java.util.*;

public class TabNavigationBar {
    public final List<Tab> tabs;

    public TabNavigationBar(List<Tab> tabs) { this.tabs = tabs; }
}
