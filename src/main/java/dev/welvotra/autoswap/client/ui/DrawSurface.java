/*
 * The drawing calls that ScreenPainter and the picker view make, kept apart from any one graphics
 * object; colours are ARGB ints as in ScreenStyle.
 */
package dev.welvotra.autoswap.client.ui;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public interface DrawSurface {
    /**
     * Takes two corners, not a size, as drawPill's x + 28 shows.
     */
    void fill(int minX, int minY, int maxX, int maxY, int color);

    void drawText(class_2561 text, int x, int y, int color);

    void drawCenteredText(class_2561 text, int centerX, int y, int color);

    void drawItem(class_1799 stack, int x, int y);

    void beginClip(int left, int top, int right, int bottom);

    void endClip();

    void queueItemTooltip(class_1799 stack, int mouseX, int mouseY);

    void queueTextTooltip(class_2561 text, int mouseX, int mouseY);

}
