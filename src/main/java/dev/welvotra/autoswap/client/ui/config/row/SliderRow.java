/*
 * A config row with a horizontal slider for the double-jump window, stored in milliseconds on the
 * shared config. render reads config.doubleJumpWindowMs to place the handle, and consumeClick or
 * updateWindowFromDrag write it back from a pointer position. Both lay out the track the same way,
 * between the label and the value text, so a change to one layout must be copied to the other.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.config.AutoSwapConfig;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@RequiredArgsConstructor
public final class SliderRow implements ConfigRow {
    static final int MIN_WINDOW_MS = 120;
    // the slider covers 120 ms up to 500 ms
    static final int WINDOW_RANGE_MS = 500 - MIN_WINDOW_MS;

    private final AutoSwapConfig config;
    @Getter
    private final int contentY;
    @Getter
    private final int height;

    @Override
    public void render(DrawSurface drawSurface, class_327 textRenderer, int x, int y,
                       int rowWidth, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, x, y, x + rowWidth, y + height);
        drawSurface.fill(x, y, x + rowWidth, y + height,
                hovered ? ScreenStyle.COLOR_PANEL_HOVER : ScreenStyle.COLOR_PANEL);

        class_2561 label = LocalizedText.getTranslatable("autoswap.config.double_jump_window");
        int labelWidth = textRenderer.method_27525(label);
        drawSurface.drawText(label, x + 8, y + (height - textRenderer.field_2000) / 2, ScreenStyle.COLOR_LABEL);

        class_2561 valueText = getValueText();
        int valueWidth = textRenderer.method_27525(valueText);
        drawSurface.drawText(valueText, x + rowWidth - 8 - valueWidth,
                y + (height - textRenderer.field_2000) / 2, ScreenStyle.COLOR_SUBTITLE);

        int sliderStartX = x + 8 + labelWidth + 10;
        int sliderEndX = x + rowWidth - 12 - valueWidth;
        // When the track would be 10 px or narrower it is not drawn; updateWindowFromDrag applies
        // the same limit and ignores input then.
        if (sliderEndX <= sliderStartX + 10) {
            return;
        }

        int sliderY = y + height / 2;
        drawSurface.fill(sliderStartX, sliderY, sliderEndX, sliderY + 1, ScreenStyle.COLOR_DIVIDER);

        // A 310 ms window gives (310 - 120) / 380 = 0.5, which puts the handle at the track's
        // midpoint.
        double ratio = (double) (config.doubleJumpWindowMs - MIN_WINDOW_MS) / WINDOW_RANGE_MS;
        int handleX = sliderStartX + (int) (ratio * (sliderEndX - sliderStartX));
        // The handle is 5 px wide around handleX and 7 px tall around the track line.
        drawSurface.fill(handleX - 2, sliderY - 3, handleX + 3, sliderY + 4, 0xFF93C5FD);
    }

    @Override
    public boolean consumeClick(double mouseX, double mouseY, int rowWidth, int button, class_327 textRenderer) {
        if (button != 0) {
            return false;
        }

        // Any left click jumps the value to the pointer, even when the click falls outside the
        // track.
        updateWindowFromDrag(mouseX, rowWidth, textRenderer);
        return true;
    }

    public void updateWindowFromDrag(double mouseX, int rowWidth, class_327 textRenderer) {
        int labelWidth = textRenderer.method_27525(LocalizedText.getTranslatable("autoswap.config.double_jump_window"));
        int valueWidth = textRenderer.method_27525(getValueText());
        // These positions leave out the row's x offset, so mouseX must be relative to the row's
        // left edge.
        int sliderStartX = 8 + labelWidth + 10;
        int sliderEndX = rowWidth - 12 - valueWidth;
        if (sliderEndX <= sliderStartX + 10) {
            return;
        }

        // The ratio is clamped to 0 to 1; a pointer halfway along the track gives 120 + 0.5 * 380
        // = 310 ms.
        double ratio = Math.max(0.0D, Math.min(1.0D, (mouseX - sliderStartX) / (sliderEndX - sliderStartX)));
        config.doubleJumpWindowMs = (int) Math.round(MIN_WINDOW_MS + ratio * WINDOW_RANGE_MS);
    }

    private class_2561 getValueText() {
        return LocalizedText.getLiteral(config.doubleJumpWindowMs + " ms");
    }
}
