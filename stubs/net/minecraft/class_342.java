// Stand-in for the game's text box: typed characters, backspace, a maximum length, a responder
// told of every change, and a hint shown while empty.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = text -> { };
    private class_2561 hint;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
    }

    public void method_1880(int length) {
        // Unlike the game's text box, a value already longer than the new limit is kept rather
        // than cut.
        maxLength = length;
    }

    public void method_1863(Consumer<String> newResponder) {
        responder = newResponder;
    }

    public void method_47404(class_2561 newHint) {
        hint = newHint;
    }

    public void method_1852(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        responder.accept(value);
    }

    public String method_1882() {
        return value;
    }

    public void insertText(String text) {
        method_1852(value + text);
    }

    public void deleteLastCharacter() {
        if (!value.isEmpty()) {
            method_1852(value.substring(0, value.length() - 1));
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void render(class_332 graphics) {
        String shown = value.isEmpty() && hint != null ? "(hint: " + hint.getString() + ")" : "\"" + value + "\"";
        graphics.record("text box " + shown + " " + describeBounds());
    }
}
