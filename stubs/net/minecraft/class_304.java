// Stand-in for a key mapping: its name, whether it is held, and the clicks queued since the last
// tick.
package net.minecraft;

public class class_304 {
    private final String name;
    private boolean down;
    private int queuedClicks;

    /**
     * Only the name is kept here; the game's key mapping also keeps its key and category.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean method_1434() {
        return down;
    }

    public void setDown(boolean isDown) {
        down = isDown;
    }

    public void click() {
        queuedClicks++;
    }

    public boolean method_1436() {
        if (queuedClicks == 0) {
            return false;
        }
        queuedClicks--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
