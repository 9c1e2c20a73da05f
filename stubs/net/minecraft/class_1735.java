// Stand-in for a menu slot backed by one inventory slot.
package net.minecraft;

public class class_1735 {
    public final class_1661 field_7871;
    private final int containerSlot;

    public class_1735(class_1661 container, int containerSlot) {
        this.field_7871 = container;
        this.containerSlot = containerSlot;
    }

    public int method_34266() {
        return containerSlot;
    }
}
