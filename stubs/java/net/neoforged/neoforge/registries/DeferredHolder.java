// Stand-in for NeoForge's DeferredHolder: a registry entry bound once its registry event has run.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    final ResourceLocation id;
    T value;

    protected DeferredHolder(ResourceLocation id) { this.id = id; }

    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id); }

    @Override
    public R value() { return get(); }
}
