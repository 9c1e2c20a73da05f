// Stand-in for the game's font: 6 px a character, lines 9 px high.
package net.minecraft;

public class class_327 {
    /**
     * Every character is 6 px here; the game's font measures each glyph.
     */
    private static final int CHARACTER_WIDTH = 6;

    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * CHARACTER_WIDTH;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public String method_27523(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / CHARACTER_WIDTH));
    }
}
