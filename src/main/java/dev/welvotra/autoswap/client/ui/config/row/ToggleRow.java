/*
 * A config row that switches one AutoSwapFeature on or off in the shared config. render shows the
 * feature's translated name and a pill reflecting its current state, and any left click on the row
 * flips that state.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_327;

@RequiredArgsConstructor
public final class ToggleRow implements ConfigRow {
    private final AutoSwapConfig config;
    private final AutoSwapFeature feature;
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

        boolean enabled = feature.isEnabledIn(config);
        // labels are dimmed while the whole mod is switched off
        int labelColor = AutoSwapFeature.MOD_ENABLED.isEnabledIn(config)
                ? ScreenStyle.COLOR_LABEL : ScreenStyle.COLOR_LABEL_MUTED;
        drawSurface.drawText(LocalizedText.getTranslatable(feature.getTranslationKey()), x + 8,
                y + (height - textRenderer.field_2000) / 2, labelColor);
        // The pill is placed 38 px in from the right edge and centred vertically on the assumption
        // that it is 12 px tall.
        ScreenPainter.drawPill(drawSurface, enabled, x + rowWidth - 38,
                y + (height - 12) / 2);
    }

    @Override
    public boolean consumeClick(double mouseX, double mouseY, int rowWidth, int button, class_327 textRenderer) {
        if (button != 0) {
            return false;
        }

        // Reads the current state and writes back its negation, so each left click toggles once,
        // whatever part of the row it hits.
        feature.setEnabledIn(config, !feature.isEnabledIn(config));
        return true;
    }
}
