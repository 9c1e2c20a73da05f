/*
 * Ties the config screen parts together. It owns one ScrollViewport and one ConfigRows, both
 * shared with the ConfigMouseRouter, passes them to the ConfigRenderer when rendering, and
 * forwards mouse events to the router. updateLayout resizes the viewport and rebuilds rows from
 * whatever config is held at that moment. Item-list edits, whether from a row's change callback or
 * the item picker, rebuild the rows and reset the viewport content height. Clicks and drags use
 * the font stored by the latest layout or render call.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.util.List;

import lombok.Getter;

import net.minecraft.class_2561;
import net.minecraft.class_327;

/**
 * Layout, row model, scrolling, and leaf widgets that paint the config surface.
 */
public final class ConfigScreenView {
	public static final int FOOTER_HEIGHT = 36;
	public static final int FOOTER_BUTTON_WIDTH = 70;
	public static final int FOOTER_BUTTON_HEIGHT = 20;
	public static final int FOOTER_BUTTON_GAP = 6;

	private final ConfigScreenHost host;
	private final ConfigRenderer renderer;
	private final ScrollViewport viewport = new ScrollViewport();
	private final ConfigRows rows = new ConfigRows();
	private final ConfigMouseRouter mouseRouter = new ConfigMouseRouter(viewport, rows);

	@Getter
	private AutoSwapConfig config;
	private class_327 font;

	public ConfigScreenView(ConfigScreenHost host, class_2561 title) {
		this.host = host;
		this.renderer = new ConfigRenderer(title);
	}

	public void initializeConfigIfAbsent(AutoSwapConfig initial) {
		if (this.config == null) {
			// Only the first call takes effect; later calls keep the current config even if a
			// different one is passed, and a null argument falls back to a store snapshot.
			this.config = initial != null ? initial.createAndGetCopy() : AutoSwapConfigStore.createAndGetConfigSnapshot();
		}
	}

	public int getViewportLeft() {
		return viewport.getLeft();
	}

	public int getViewportRight() {
		return viewport.getRight();
	}

	public int getFooterButtonY(int screenHeight) {
		// With a screen height of 240: 240 - 36 + (36 - 20) / 2 = 212, which centres the 20-pixel
		// buttons in the 36-pixel footer strip.
		return screenHeight - FOOTER_HEIGHT + (FOOTER_HEIGHT - FOOTER_BUTTON_HEIGHT) / 2;
	}

	public void updateLayout(int screenWidth, int screenHeight, class_327 font) {
		this.font = font;
		viewport.updateLayout(screenWidth, screenHeight);
		rebuildRows();
	}

	public void render(DrawSurface surface, class_327 font, int screenWidth, int screenHeight, int mouseX, int mouseY) {
		this.font = font;
		renderer.render(surface, font, screenWidth, screenHeight, mouseX, mouseY, this.config, rows.getRows(), viewport);
	}

	public boolean consumeMouseScroll(double mouseY, double deltaY) {
		return mouseRouter.consumeMouseScroll(mouseY, deltaY);
	}

	public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
		return mouseRouter.consumeMouseClick(mouseX, mouseY, button, this.config, this.font);
	}

	public boolean consumeMouseDrag(double mouseX, int button) {
		return mouseRouter.consumeMouseDrag(mouseX, button, this.font);
	}

	public boolean consumeMouseRelease(int button) {
		return mouseRouter.consumeMouseRelease(button);
	}

	private void rebuildRows() {
		// Passing this::rebuildRows as the change callback means any row's item change rebuilds
		// every row and refreshes the content height below.
		rows.rebuildAllRows(this.config, this.host, this::rebuildRows, this::openItemPickerFor);
		viewport.setContentHeight(rows.getContentHeight());
	}

	private void openItemPickerFor(List<String> itemIds) {
		host.openItemPicker(normalized -> {
			// Null results and ids already in the list are ignored, so the picker never adds a
			// duplicate.
			if (normalized == null || itemIds.contains(normalized)) {
				return;
			}

			itemIds.add(normalized);
			// Rebuilding moves the grown list row and every row after it to new positions and
			// updates the viewport content height.
			rebuildRows();
		});
	}
}
