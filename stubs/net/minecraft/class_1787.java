// Stand-in for the game's fishing rod item class.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(Properties properties) {
        super(properties);
    }
}
