// Stand-in for the game's button and its builder.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    @Override
    public void render(class_332 graphics) {
        // Records text instead of drawing.
        graphics.record("button \"" + message.getString() + "\" " + describeBounds());
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int buttonX, int buttonY, int buttonWidth, int buttonHeight) {
            x = buttonX;
            y = buttonY;
            width = buttonWidth;
            height = buttonHeight;
            return this;
        }

        /**
         * Without a dimensions call the size stays zero; the game's builder defaults to 150 by 20.
         */
        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
