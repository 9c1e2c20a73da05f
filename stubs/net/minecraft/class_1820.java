// Stand-in for the game's shears: fast on the blocks they cut, never the correct tool for drops.
package net.minecraft;

public class class_1820 extends class_1792 {
    public class_1820(Properties properties) {
        super(properties);
    }

    @Override
    public float getDestroySpeed(class_2680 state) {
        return state.getShearsSpeed();
    }
}
