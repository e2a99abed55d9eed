// Stand-in for Cobblemon's event observable: calls its handlers in the order they subscribed.
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventObservable<T> {
    private final List<Consumer<T>> handlers = new ArrayList<>();

    public void subscribe(Priority priority, Consumer<T> handler) {
        handlers.add(handler);
    }

    public void emit(T event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}
