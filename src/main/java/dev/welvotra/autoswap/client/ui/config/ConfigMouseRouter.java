/*
 * Routes mouse events for the config screen. A click is first tested against the master row above
 * the viewport, then against each row inside the scrolling content. If the consuming row is a
 * SliderRow, it becomes the drag target. Later button-0 drags update that slider until a button-0
 * release clears it, and scrolling goes straight to the shared ScrollViewport. Rows get
 * coordinates relative to the viewport's left edge and their own screen top.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.client.ui.config.row.SliderRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_327;

/**
 * Routes mouse input to the master toggle row, the config rows and the active slider drag.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigMouseRouter {
	private final ScrollViewport viewport;
	private final ConfigRows rows;
	/**
	 * Set only when a left click is consumed by a slider row; while null, drags and releases
	 * return false.
	 */
	private SliderRow draggingSlider;

	public boolean consumeMouseScroll(double mouseY, double deltaY) {
		return viewport.consumeMouseScroll(mouseY, deltaY);
	}

	public boolean consumeMouseClick(double mouseX, double mouseY, int button, AutoSwapConfig config, class_327 font) {
		if (isMasterRowClicked(mouseX, mouseY, button)) {
			// Checked before the viewport bounds test because the master row lies outside the
			// scrolling content.
			AutoSwapFeature.MOD_ENABLED.setEnabledIn(config, !AutoSwapFeature.MOD_ENABLED.isEnabledIn(config));

			return true;
		}

		// Non-left buttons and clicks outside the content area stop here, so rows only ever
		// receive button 0.
		if (button != 0 || !viewport.isInsideContent(mouseX, mouseY)) {
			return false;
		}

		for (ConfigRow row : rows.getRows()) {
			int rowScreenY = viewport.getRowScreenY(row);

			// The bounds test runs first so consumeClick is only called on a row under the cursor;
			// the first row that consumes the click ends the search.
			if (
				isInsideRow(mouseX, mouseY, rowScreenY, row)
					&& row.consumeClick(mouseX - viewport.getLeft(), mouseY - rowScreenY, viewport.getContentWidth(), button, font)
			) {
				if (row instanceof SliderRow slider) {
					draggingSlider = slider;
				}

				return true;
			}
		}

		return false;
	}

	public boolean consumeMouseDrag(double mouseX, int button, class_327 font) {
		if (draggingSlider != null && button == 0) {
			draggingSlider.updateWindowFromDrag(mouseX - viewport.getLeft(), viewport.getContentWidth(), font);

			return true;
		}

		return false;
	}

	public boolean consumeMouseRelease(int button) {
		if (draggingSlider != null && button == 0) {
			draggingSlider = null;

			return true;
		}

		return false;
	}

	// The master toggle row spans y 50 to 76 above the scroll viewport.
	private boolean isMasterRowClicked(double mouseX, double mouseY, int button) {
		return button == 0 && ScreenPainter.isInsideRect(mouseX, mouseY, viewport.getLeft(), ScreenStyle.HEADER_HEIGHT,
			viewport.getRight(), ScreenStyle.HEADER_HEIGHT + ScreenStyle.MASTER_ROW_HEIGHT);
	}

	private boolean isInsideRow(double mouseX, double mouseY, int rowScreenY, ConfigRow row) {
		return mouseY >= rowScreenY && mouseY <= rowScreenY + row.getHeight()
			&& mouseX >= viewport.getLeft() && mouseX <= viewport.getContentRight();
	}
}
