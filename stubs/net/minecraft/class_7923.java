// Stand-in for the game's built-in registries; only the item registry is used.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_7923<T> implements Iterable<T> {
    public static final class_7923<class_1792> field_41178 = new class_7923<>();

    static {
        // Loading the item list registers every item.
        class_1802.bootstrap();
    }

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idByValue = new HashMap<>();

    public <V extends T> V register(String path, V value) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        byId.put(id, value);
        idByValue.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        // Gives null for an unregistered item, where the game's item registry falls back to the
        // air id.
        return idByValue.get(value);
    }

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
