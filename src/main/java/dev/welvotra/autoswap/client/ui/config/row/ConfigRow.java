/*
 * Contract shared by the config screen's rows: size, content offset, drawing and optional click
 * handling.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import net.minecraft.class_327;

public interface ConfigRow {
    int getHeight();

    int getContentY();

    void render(DrawSurface drawSurface, class_327 textRenderer, int x, int y, int rowWidth, int mouseX, int mouseY);

    /**
     * Rows that keep this default ignore clicks; returning true means the click was handled.
     */
    default boolean consumeClick(double mouseX, double mouseY, int rowWidth, int button, class_327 textRenderer) {
        return false;
    }
}
