/*
 * Draws a section title followed by a thin divider line that runs to the row's right edge. It
 * keeps the default click handling, so clicks pass through.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@RequiredArgsConstructor
public final class SectionHeaderRow implements ConfigRow {
    private final String translationKey;
    @Getter
    private final int contentY;
    @Getter
    private final int height;

    @Override
    public void render(DrawSurface drawSurface, class_327 textRenderer, int x, int y,
                       int rowWidth, int mouseX, int mouseY) {
        class_2561 title = LocalizedText.getTranslatable(translationKey);
        drawSurface.drawText(title, x + 2, y + (height - textRenderer.field_2000) / 2, ScreenStyle.COLOR_SECTION);

        // The divider starts 6 px after the title's measured width, is 1 px tall and sits 2 px
        // above the row's bottom, so longer titles shorten it.
        int dividerX = x + 2 + textRenderer.method_27525(title) + 6;
        int dividerY = y + height - 2;
        drawSurface.fill(dividerX, dividerY, x + rowWidth - 2, dividerY + 1, ScreenStyle.COLOR_DIVIDER);
    }
}
