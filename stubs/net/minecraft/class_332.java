// Stand-in for the game's drawing context: each draw call is recorded as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> drawnLines = new ArrayList<>();

    public List<String> getDrawnLines() {
        return drawnLines;
    }

    public void record(String line) {
        drawnLines.add(line);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        // Colour and shadow are dropped, though the game draws in that colour and adds the shadow
        // when asked.
        record(String.format("text \"%s\" at %d,%d", text.getString(), x, y));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        record(String.format("centered text \"%s\" at %d,%d", text.getString(), centerX, y));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record(String.format("item %s at %d,%d", class_7923.field_41178.method_10221(stack.method_7909()), x, y));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        record(String.format("clip %d,%d to %d,%d", x1, y1, x2, y2));
    }

    public void method_44380() {
        record("end clip");
    }

    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        // Records only the name, where the game's item tooltip adds further lines such as
        // enchantments.
        record(String.format("tooltip %s", stack.method_7964().getString()));
    }

    public void method_51438(class_327 font, class_2561 text, int x, int y) {
        record(String.format("tooltip \"%s\"", text.getString()));
    }
}
