// Stand-in for the game's attribute list; only attack damage is used.
package net.minecraft;

public final class class_5134 {
    public static final class_5134 field_23721 = new class_5134();

    private class_5134() {
    }
}
