// Stand-in for the game's crossbow item class.
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(Properties properties) {
        super(properties);
    }
}
