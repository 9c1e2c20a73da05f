// Stand-in for the game's item tags: swords (42611), axes (42612), hoes (42613), pickaxes (42614)
// and shovels (42615). Blocks name the tag of the tools that mine them.
package net.minecraft;

public final class class_3489 {
    public static final class_3489 field_42611 = new class_3489();
    public static final class_3489 field_42612 = new class_3489();
    public static final class_3489 field_42613 = new class_3489();
    public static final class_3489 field_42614 = new class_3489();
    public static final class_3489 field_42615 = new class_3489();

    private class_3489() {
    }
}
