// Stand-in for Minecraft's AbstractWidget: a widget shows a message.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    public abstract Component getMessage();
}
