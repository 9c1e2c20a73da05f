package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.ScreenPainter;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The item grid's place on screen, its scrolling and its hit test: 9 columns of 18 px cells on a
 * 20 px step, as the grid renderer draws them.
 */
@Getter
@NoArgsConstructor
public final class OffhandPickerGrid {
	static final int COLUMNS = 9;
	static final int CELL_STEP = 20;
	static final int CELL_SIZE = 18;

	private int left;
	private int top;
	private int right;
	private int bottom;
	private int scrollOffset;

	/**
	 * The grid starts below the search box and ends above the footer buttons.
	 */
	public void updateLayout(int centerX, int screenHeight) {
		// The grid is 9 x 20 = 180 px wide, so left is centerX - 90.
		left = centerX - COLUMNS * CELL_STEP / 2;
		right = left + COLUMNS * CELL_STEP;
		top = 68;
		bottom = screenHeight - 44;
	}

	public int getTotalRows(int entryCount) {
		// This rounds up so a partly filled row counts; 10 entries give 2 rows.
		return (entryCount + COLUMNS - 1) / COLUMNS;
	}

	public int getContentHeight(int entryCount) {
		return getTotalRows(entryCount) * CELL_STEP;
	}

	public boolean consumeMouseScroll(double mouseY, double deltaY, int entryCount) {
		if (mouseY < top || mouseY >= bottom) {
			return false;
		}

		int maxScroll = Math.max(0, getContentHeight(entryCount) - (bottom - top));
		// One notch moves one cell, clamped so the offset is never negative and never past the
		// last row.
		scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset - (int) Math.round(deltaY * CELL_STEP)));
		return true;
	}

	/**
	 * The entry whose cell lies under the point, or null for the gaps, empty cells and points
	 * outside the grid.
	 */
	public OffhandItemEntry getClickedEntry(double mouseX, double mouseY, List<OffhandItemEntry> entries) {
		if (!ScreenPainter.isInsideRect(mouseX, mouseY, left, top, right, bottom)) {
			return null;
		}

		int x = (int) mouseX - left;
		// The scroll offset is added so y is measured in grid content, not on screen.
		int y = (int) mouseY - top + scrollOffset;
		// Each 20 px step ends with a 2 px gap; x 19 lies in the gap after the first cell and hits
		// nothing.
		if (x % CELL_STEP >= CELL_SIZE || y % CELL_STEP >= CELL_SIZE) {
			return null;
		}

		int index = (y / CELL_STEP) * COLUMNS + x / CELL_STEP;
		// Indexes past the list fall in the empty tail of the last row.
		return index < entries.size() ? entries.get(index) : null;
	}

	public void resetScroll() {
		scrollOffset = 0;
	}
}
