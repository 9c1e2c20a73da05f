// Stand-in for a game screen: its size, font and client, its widgets and focus. A click reaches
// the first active widget under the pointer, Escape closes the screen, Backspace and typed text go
// to the focused text box.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private static final int KEY_ESCAPE = 256;
    private static final int KEY_BACKSPACE = 259;

    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    public class_310 field_22787;
    private final class_2561 title;
    private final List<class_339> widgets = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    public void initialize(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        widgets.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void method_48265(class_339 widget) {
        focused = widget;
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.record("background");
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.render(graphics));
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 widget : List.copyOf(widgets)) {
            if (widget.field_22763 && widget.isMouseOver(click.comp_4798(), click.comp_4799())) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Drag, release and scroll always return false and reach no widget here, while the game's
     * screen hands them to its child widgets.
     */
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /**
     * The game's screen also moves focus with Tab and passes other keys to the focused widget;
     * here only Escape and Backspace act.
     */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == KEY_ESCAPE) {
            method_25419();
            return true;
        }
        if (input.comp_4795() == KEY_BACKSPACE && focused instanceof class_342 box) {
            box.deleteLastCharacter();
            return true;
        }
        return false;
    }

    public void typeText(String text) {
        if (focused instanceof class_342 box) {
            box.insertText(text);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
