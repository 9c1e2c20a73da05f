/*
 * Paints the config screen back to front each frame. The order is a full-screen backdrop, the
 * centred title and subtitle, and the master toggle row. Then come one-pixel dividers just above
 * the viewport top and at its bottom, the visible rows clipped to the viewport, and finally the
 * scrollbar over the rows. Only the title is stored; config, rows and the ScrollViewport are
 * passed in on every call, so nothing is cached between frames.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_327;

/**
 * Draws the config screen backdrop, header, master toggle row, scroll viewport, and scrollbar each frame.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigRenderer {
	private final class_2561 title;

	public void render(DrawSurface surface, class_327 font, int screenWidth, int screenHeight, int mouseX, int mouseY,
		AutoSwapConfig config, List<ConfigRow> rows, ScrollViewport viewport) {
		surface.fill(0, 0, screenWidth, screenHeight, ScreenStyle.COLOR_BACKDROP);
		renderHeader(surface, screenWidth);
		renderMasterRow(surface, font, mouseX, mouseY, config, viewport);
		surface.fill(viewport.getLeft(), viewport.getTop() - 1, viewport.getRight(), viewport.getTop(),
			ScreenStyle.COLOR_DIVIDER);
		surface.fill(viewport.getLeft(), viewport.getBottom(), viewport.getRight(),
			viewport.getBottom() + 1, ScreenStyle.COLOR_DIVIDER);
		renderRows(surface, font, mouseX, mouseY, rows, viewport);
		renderScrollbar(surface, viewport);
	}

	private void renderHeader(DrawSurface surface, int screenWidth) {
		// Title at y 14 and subtitle at y 28, both centred on half the screen width; integer
		// division rounds odd widths down.
		surface.drawCenteredText(title, screenWidth / 2, 14, ScreenStyle.COLOR_TITLE);
		surface.drawCenteredText(LocalizedText.getTranslatable("autoswap.config.subtitle"),
			screenWidth / 2, 28, ScreenStyle.COLOR_SUBTITLE);
	}

	private void renderMasterRow(DrawSurface surface, class_327 font, int mouseX, int mouseY,
		AutoSwapConfig config, ScrollViewport viewport) {
		int top = ScreenStyle.HEADER_HEIGHT;
		boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, viewport.getLeft(), top,
			viewport.getRight(), top + ScreenStyle.MASTER_ROW_HEIGHT);
		boolean enabled = AutoSwapFeature.MOD_ENABLED.isEnabledIn(config);
		int color = getMasterRowColor(enabled, hovered);
		surface.fill(viewport.getLeft(), top, viewport.getRight(), top + ScreenStyle.MASTER_ROW_HEIGHT, color);
		class_2561 label = LocalizedText.getTranslatable(AutoSwapFeature.MOD_ENABLED.getTranslationKey());
		// The label sits 10 pixels in from the viewport's left edge and is centred vertically by
		// offsetting half of the row height minus font.field_2000.
		surface.drawText(label, viewport.getLeft() + 10,
			top + (ScreenStyle.MASTER_ROW_HEIGHT - font.field_2000) / 2, ScreenStyle.COLOR_TITLE);
		// The pill is placed 38 pixels left of the viewport's right edge and 7 pixels below the
		// row top.
		ScreenPainter.drawPill(surface, enabled, viewport.getRight() - 38, top + 7);
	}

	/**
	 * Picks one of four backgrounds: enabled and disabled each have a separate hover variant.
	 */
	private int getMasterRowColor(boolean enabled, boolean hovered) {
		if (enabled) {
			return hovered ? ScreenStyle.COLOR_MASTER_BG_HOVER : ScreenStyle.COLOR_MASTER_BG;
		}

		return hovered ? ScreenStyle.COLOR_MASTER_BG_OFF_HOVER : ScreenStyle.COLOR_MASTER_BG_OFF;
	}

	private void renderRows(DrawSurface surface, class_327 font, int mouseX, int mouseY,
		List<ConfigRow> rows, ScrollViewport viewport) {
		// Clipping keeps rows that are partly scrolled out from drawing past the viewport, for
		// example over the master row above it.
		surface.beginClip(viewport.getLeft(), viewport.getTop(), viewport.getRight(), viewport.getBottom());

		for (ConfigRow row : rows) {
			int rowScreenY = viewport.getRowScreenY(row);

			// Skips rows wholly outside the viewport, while rows touching an edge are drawn and
			// clipped. For example, a 20-pixel row starting 10 pixels above the top ends 10 pixels
			// inside and is rendered.
			if (rowScreenY + row.getHeight() >= viewport.getTop() && rowScreenY <= viewport.getBottom()) {
				row.render(surface, font, viewport.getLeft(), rowScreenY, viewport.getContentWidth(), mouseX, mouseY);
			}
		}

		surface.endClip();
	}

	private void renderScrollbar(DrawSurface surface, ScrollViewport viewport) {
		// The scrollbar track fills the rightmost SCROLLBAR_WIDTH pixels of the viewport from top
		// to bottom, and the painter also gets the total content height and the current scroll
		// offset.
		ScreenPainter.drawScrollbar(surface, viewport.getRight() - ScreenStyle.SCROLLBAR_WIDTH,
			viewport.getRight(), viewport.getTop(), viewport.getBottom(),
			viewport.getContentHeight(), viewport.getScrollOffset());
	}
}
