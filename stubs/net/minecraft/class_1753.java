// Stand-in for the game's bow item class.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(Properties properties) {
        super(properties);
    }
}
