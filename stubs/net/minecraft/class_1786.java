// Stand-in for the game's flint and steel item class.
package net.minecraft;

public class class_1786 extends class_1792 {
    public class_1786(Properties properties) {
        super(properties);
    }
}
