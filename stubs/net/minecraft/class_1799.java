// Stand-in for the game's item stack: an item, a count and a damage value, read through the item.
package net.minecraft;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0, 0);

    private final class_1792 item;
    private final int count;
    private final int damage;

    public class_1799(class_1792 item) {
        this(item, 1, 0);
    }

    public class_1799(class_1792 item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.item == right.item;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.getMaxDamage();
    }

    public boolean method_7963() {
        return item.getMaxDamage() > 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, damage);
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_3489 tag) {
        return !method_7960() && item.hasTag(tag);
    }

    public float method_7924(class_2680 state) {
        return item.getDestroySpeed(state);
    }

    public boolean method_7951(class_2680 state) {
        return item.isCorrectForDrops(state);
    }

    public <T> T method_58694(class_9334<T> type) {
        return item.getComponent(type);
    }

    public <T> T method_58695(class_9334<T> type, T fallback) {
        T value = item.getComponent(type);
        return value == null ? fallback : value;
    }

    /**
     * The item's id path in words, e.g. "Totem Of Undying".
     */
    public class_2561 method_7964() {
        // The game takes the name from the language file, giving "Totem of Undying" with a
        // lower-case "of", and prefers a custom name on the stack; this stub builds it from the id
        // alone.
        String path = class_7923.field_41178.method_10221(item).path();
        return class_2561.method_43470(Arrays.stream(path.split("_"))
                .map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }

    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        return class_7923.field_41178.method_10221(item) + " x" + count + (damage > 0 ? " (damage " + damage + "/" + item.getMaxDamage() + ")" : "");
    }
}
