// Stand-in for Minecraft's registry: any id gives its entry, made on first lookup.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Function<class_2960, T> factory;

    public class_2378(Function<class_2960, T> factory) {
        this.factory = factory;
    }

    public T method_10223(class_2960 id) {
        return entries.computeIfAbsent(id, factory);
    }
}
