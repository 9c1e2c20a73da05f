// Stand-in for the player's inventory: raw slots 0-35 main (0-8 hotbar), 36-39 feet, legs, chest,
// head, 40 offhand, and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    private int selected;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5438(int rawSlot) {
        return stacks[rawSlot];
    }

    public void setItem(int rawSlot, class_1799 stack) {
        stacks[rawSlot] = stack;
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        selected = slot;
    }
}
