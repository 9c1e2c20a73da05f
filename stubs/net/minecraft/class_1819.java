// Stand-in for the game's shield item class.
package net.minecraft;

public class class_1819 extends class_1792 {
    public class_1819(Properties properties) {
        super(properties);
    }
}
