/*
 * Stateless helpers that draw through a DrawSurface: a rectangle hit test, a proportional
 * scrollbar, text cut to a width with an ellipsis, and an on/off pill.
 */
package dev.welvotra.autoswap.client.ui;

import dev.welvotra.autoswap.client.LocalizedText;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@UtilityClass
public class ScreenPainter {

    /**
     * Half-open: left and top count as inside while right and bottom do not, so two rectangles
     * sharing an edge never both match.
     */
    public static boolean isInsideRect(double mouseX, double mouseY, int left, int top, int right, int bottom) {
        return mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
    }

    public static void drawScrollbar(DrawSurface surface, int trackLeft, int trackRight,
                                     int top, int bottom, int contentHeight, int scrollOffset) {
        int viewportHeight = bottom - top;
        int maxScroll = contentHeight - viewportHeight;

        if (maxScroll <= 0) {
            return;
        }

        // The thumb is the visible fraction of the track, computed in long; a viewport of 100 over
        // content of 400 gives 25.
        int thumbHeight = Math.max(
            ScreenStyle.MIN_SCROLLBAR_THUMB_HEIGHT,
            (int) ((long) viewportHeight * viewportHeight / contentHeight)
        );

        // Offset 150 with those numbers gives top + 150 * 75 / 300 = top + 37.
        int thumbTop = top + scrollOffset * (viewportHeight - thumbHeight) / maxScroll;
        surface.fill(trackLeft, top, trackRight, bottom, ScreenStyle.COLOR_SCROLL_TRACK);
        surface.fill(trackLeft, thumbTop, trackRight, thumbTop + thumbHeight, ScreenStyle.COLOR_SCROLL_THUMB);
    }

    public static void drawTruncatedText(DrawSurface surface, class_327 font, class_2561 text,
                                         int left, int right, int y, int color) {
        int maxWidth = Math.max(0, right - left);
        if (maxWidth <= 0) {
            return;
        }

        String raw = text.getString();
        if (font.method_1727(raw) <= maxWidth) {
            surface.drawText(text, left, y, color);
            return;
        }

        // The cut text gets the width minus the ellipsis and is rebuilt as a literal from the
        // plain string.
        int ellipsisWidth = font.method_1727("...");
        String fitting = font.method_27523(raw, Math.max(0, maxWidth - ellipsisWidth));

        surface.drawText(LocalizedText.getLiteral(fitting + "..."), left, y, color);
    }

    public static void drawPill(DrawSurface surface, boolean enabled, int x, int y) {
        int valueColor = enabled ? ScreenStyle.COLOR_ON : ScreenStyle.COLOR_OFF;
        // The track is the value colour with alpha forced to 0x40; the knob sits right when on and
        // left when off, with the label on the other side.
        surface.fill(x, y, x + 28, y + 12, (valueColor & 0x00FFFFFF) | 0x40000000);
        int knobX = enabled ? x + 18 : x + 4;
        surface.fill(knobX, y + 3, knobX + 6, y + 9, valueColor);

        class_2561 label = enabled ? LocalizedText.getLiteral("ON") : LocalizedText.getLiteral("OFF");
        surface.drawText(
            label,
            enabled ? x + 4 : x + 12,
            y + 2,
            enabled ? ScreenStyle.COLOR_PILL_LABEL_ON : ScreenStyle.COLOR_PILL_LABEL_OFF
        );
    }

}
