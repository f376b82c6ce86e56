// Stand-in for Minecraft's CycleButton: cycles through a list of values, telling a callback of each change.
package net.minecraft.client.gui.components;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;

/**
 * Cycles through one fixed list, wrapping both ways, and reports each cycle step to the callback;
 * setValue moves silently. Unlike the game's button, it keeps no alternate list and renders
 * nothing.
 */
public class CycleButton<T> extends AbstractWidget {
    public ValueListSupplier<T> values;
    private final Function<T, Component> valueStringifier;
    private final BiConsumer<CycleButton<T>, T> onValueChange;
    private int index;
    private T value;

    public CycleButton(ValueListSupplier<T> values, T initialValue, Function<T, Component> valueStringifier, BiConsumer<CycleButton<T>, T> onValueChange) {
        this.values = values;
        this.valueStringifier = valueStringifier;
        this.onValueChange = onValueChange;
        setValue(initialValue);
    }

    public T getValue() { return value; }

    // Doesn't fire the callback; a value missing from the list keeps the old position.
    public void setValue(T value) {
        int i = values.getDefaultList().indexOf(value);
        if (i != -1) index = i;
        this.value = value;
    }

    public void cycleValue(int delta) {
        List<T> list = values.getDefaultList();
        index = Math.floorMod(index + delta, list.size());
        value = list.get(index);
        onValueChange.accept(this, value);
    }

    @Override
    public Component getMessage() { return valueStringifier.apply(value); }

    public interface ValueListSupplier<T> {
        List<T> getDefaultList();

        static <T> ValueListSupplier<T> create(Collection<T> values) {
            List<T> list = List.copyOf(values);
            return () -> list;
        }
    }
}
