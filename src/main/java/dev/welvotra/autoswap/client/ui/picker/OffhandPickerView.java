/*
 * Runs the item picker screen. It owns a search filter, a grid holding the scroll state, a
 * renderer and a layout, and passes them the host's item list, the screen size, the text query and
 * input events. Scrolling, hit-testing and rendering all use the current filtered list, so they
 * stay consistent with the search. An item is picked by left-clicking a cell or by the confirm key
 * when the search reports a single match; either way its id goes to host.confirmPickedItem.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;

@RequiredArgsConstructor
public final class OffhandPickerView {
	private final OffhandPickerHost host;
	private final class_2561 title;

	private final OffhandPickerSearch search = new OffhandPickerSearch();
	private final OffhandPickerGrid grid = new OffhandPickerGrid();
	private final OffhandPickerGridRenderer gridRenderer = new OffhandPickerGridRenderer();

	@Getter
	private final OffhandPickerLayout layout = new OffhandPickerLayout();

	public void updateLayout(int screenWidth, int screenHeight) {
		// The host's list is requested on every layout pass, and the search decides whether to
		// load it again.
		search.loadItemsOnce(host.getAllPickableItems());
		layout.updateLayout(screenWidth, screenHeight);
		// The grid is passed half the screen width, not the full width.
		grid.updateLayout(screenWidth / 2, screenHeight);
	}

	public void applySearchQuery(String rawQuery) {
		// Scroll resets only when the query really changes, so repeating the same input keeps the
		// position.
		if (search.updateQueryAndGetChanged(rawQuery)) {
			grid.resetScroll();
		}
	}

	public void render(DrawSurface surface, class_327 font, int screenWidth, int screenHeight, int mouseX, int mouseY) {
		surface.fill(0, 0, screenWidth, screenHeight, ScreenStyle.COLOR_BACKDROP);
		surface.drawCenteredText(title, screenWidth / 2, 14, ScreenStyle.COLOR_TITLE);
		surface.drawCenteredText(LocalizedText.getTranslatable("autoswap.config.offhand_items.picker_subtitle"), screenWidth / 2, 26, ScreenStyle.COLOR_SUBTITLE);
		// The divider lines above and below the grid span the renderer's clip width, 12 pixels
		// past each side.
		surface.fill(grid.getLeft() - 12, grid.getTop() - 1, grid.getRight() + 12, grid.getTop(), ScreenStyle.COLOR_DIVIDER);
		surface.fill(grid.getLeft() - 12, grid.getBottom(), grid.getRight() + 12, grid.getBottom() + 1, ScreenStyle.COLOR_DIVIDER);

		List<OffhandItemEntry> filteredItems = search.getFilteredItems();
		class_1799 hoveredStack = gridRenderer.render(surface, grid, filteredItems, mouseX, mouseY);
		// The message needs an active query, so an empty list with no query shows nothing.
		if (filteredItems.isEmpty() && search.hasActiveQuery()) {
			class_2561 noResultsText = LocalizedText.getTranslatable("autoswap.config.offhand_items.picker_no_results");
			int centerX = screenWidth / 2;
			int listCenterY = grid.getTop() + (grid.getBottom() - grid.getTop()) / 2;
			// Half the text height is subtracted to centre the line vertically in the list.
			surface.drawCenteredText(noResultsText, centerX, listCenterY - font.field_2000 / 2, ScreenStyle.COLOR_LABEL_MUTED);
		}
		if (hoveredStack != null) {
			surface.queueItemTooltip(hoveredStack, mouseX, mouseY);
		}
	}

	public boolean consumeMouseScroll(double mouseY, double deltaY) {
		// Passing the filtered count makes the scroll limits follow the current search.
		return grid.consumeMouseScroll(mouseY, deltaY, search.getFilteredItems().size());
	}

	public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
		// Only button 0 selects. Other buttons return false so the caller can handle them.
		if (button != 0) {
			return false;
		}
		OffhandItemEntry clickedEntry = grid.getClickedEntry(mouseX, mouseY, search.getFilteredItems());
		if (clickedEntry != null) {
			host.confirmPickedItem(clickedEntry.getId());
			return true;
		}
		return false;
	}

	public boolean consumeConfirmKey() {
		// With no single match nothing is confirmed, and false leaves the key to the caller.
		OffhandItemEntry onlyMatch = search.getOnlyMatch();
		if (onlyMatch != null) {
			host.confirmPickedItem(onlyMatch.getId());
			return true;
		}
		return false;
	}
}
