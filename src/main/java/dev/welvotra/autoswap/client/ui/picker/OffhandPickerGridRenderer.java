/*
 * Draws the picker grid for a filtered entry list and returns the stack under the mouse, or null
 * when no cell is hovered. render clips drawing to the grid area widened by 12 pixels on each
 * side. It draws only the rows that can show at the current scroll offset, then draws the
 * scrollbar after the clip ends.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import java.util.List;

import lombok.NoArgsConstructor;

import net.minecraft.class_1799;

@NoArgsConstructor
public final class OffhandPickerGridRenderer {
	public class_1799 render(DrawSurface surface, OffhandPickerGrid grid, List<OffhandItemEntry> entries, int mouseX, int mouseY) {
		surface.beginClip(grid.getLeft() - 12, grid.getTop(), grid.getRight() + 12, grid.getBottom());
		class_1799 hoveredStack = renderCells(surface, grid, entries, mouseX, mouseY);
		surface.endClip();
		renderScrollbar(surface, grid, entries.size());
		return hoveredStack;
	}

	private class_1799 renderCells(DrawSurface surface, OffhandPickerGrid grid, List<OffhandItemEntry> entries, int mouseX, int mouseY) {
		// Drawing starts at the row the scroll offset has reached. Two extra rows cover cells that
		// are only partly visible at the top and bottom edges. The row count is capped so drawing
		// never runs past the last row of entries.
		int firstRow = grid.getScrollOffset() / OffhandPickerGrid.CELL_STEP;
		int visibleRows = (grid.getBottom() - grid.getTop()) / OffhandPickerGrid.CELL_STEP + 2;
		int lastRow = Math.min(grid.getTotalRows(entries.size()), firstRow + visibleRows);
		class_1799 hoveredStack = null;
		for (int row = firstRow; row < lastRow; row++) {
			for (int column = 0; column < OffhandPickerGrid.COLUMNS; column++) {
				int entryIndex = row * OffhandPickerGrid.COLUMNS + column;
				// Only the final row can be partly filled, so break ends that row early.
				if (entryIndex >= entries.size()) {
					break;
				}
				class_1799 stack = entries.get(entryIndex).getStack();
				if (renderCell(surface, grid, stack, row, column, mouseX, mouseY)) {
					hoveredStack = stack;
				}
			}
		}
		return hoveredStack;
	}

	private boolean renderCell(DrawSurface surface, OffhandPickerGrid grid, class_1799 stack, int row, int column, int mouseX, int mouseY) {
		int cellX = grid.getLeft() + column * OffhandPickerGrid.CELL_STEP;
		// Subtracting the offset moves rows up as the list scrolls. Cells pushed outside the
		// viewport are cut off by the clip.
		int cellY = grid.getTop() + row * OffhandPickerGrid.CELL_STEP - grid.getScrollOffset();
		// The extra vertical bounds keep a clipped, invisible cell beyond the grid's top or bottom
		// from counting as hovered.
		boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, cellX, cellY, cellX + OffhandPickerGrid.CELL_SIZE, cellY + OffhandPickerGrid.CELL_SIZE) && mouseY >= grid.getTop() && mouseY < grid.getBottom();
		surface.fill(cellX, cellY, cellX + OffhandPickerGrid.CELL_SIZE, cellY + OffhandPickerGrid.CELL_SIZE, hovered ? ScreenStyle.COLOR_CELL_HOVER : ScreenStyle.COLOR_PANEL);
		// The item is inset 1 pixel inside its cell.
		surface.drawItem(stack, cellX + 1, cellY + 1);
		return hovered;
	}

	private void renderScrollbar(DrawSurface surface, OffhandPickerGrid grid, int entryCount) {
		// The track ends at the same right edge as the clip area and the divider lines.
		int trackRight = grid.getRight() + 12;
		ScreenPainter.drawScrollbar(surface, trackRight - ScreenStyle.SCROLLBAR_WIDTH, trackRight, grid.getTop(), grid.getBottom(), grid.getContentHeight(entryCount), grid.getScrollOffset());
	}
}
