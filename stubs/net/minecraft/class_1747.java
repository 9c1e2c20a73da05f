// Stand-in for the game's block item (torches are block items too) item class.
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747(Properties properties) {
        super(properties);
    }
}
