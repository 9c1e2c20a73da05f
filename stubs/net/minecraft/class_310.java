// Stand-in for the game client: the player, world, options, crosshair target, screen and game
// mode the mod reads, and the lines the game would show (chat, action bar, packets, screens).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    public static final int SCREEN_WIDTH = 427;
    public static final int SCREEN_HEIGHT = 240;

    private static class_310 instance = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public class_1297 field_1692;
    public class_437 field_1755;
    public final class_636 field_1761 = new class_636();
    private final List<String> shownLines = new ArrayList<>();

    public static class_310 method_1551() {
        return instance;
    }

    public static class_310 createFreshInstance() {
        instance = new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        show("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName() + ": " + screen.method_25440().getString()));
        if (screen != null) {
            screen.initialize(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    public void show(String line) {
        shownLines.add(line);
    }

    /**
     * The lines shown since the last call.
     */
    public List<String> takeShownLines() {
        List<String> lines = List.copyOf(shownLines);
        shownLines.clear();
        return lines;
    }
}
