// Stand-in for the game's data component types: equippable (54196) and attribute modifiers (49636).
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_10192> field_54196 = new class_9334<>();
    public static final class_9334<class_9285> field_49636 = new class_9334<>();

    private class_9334() {
    }
}
