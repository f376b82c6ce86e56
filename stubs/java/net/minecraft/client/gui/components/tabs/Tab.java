// Stand-in for Minecraft's Tab: a page of widgets.
package net.minecraft.client.gui.components.tabs;

import java.util.function.*;
import net.minecraft.client.gui.components.*;

public interface Tab {
    void visitChildren(Consumer<AbstractWidget> consumer);
}
