// Stand-in for Architectury's event type: a list of listeners the host calls in order.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void forEachListener(Consumer<T> call) {
        List.copyOf(listeners).forEach(call);
    }

    public void clearListeners() {
        listeners.clear();
    }
}
