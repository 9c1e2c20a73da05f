/*
 * Exercises the offhand picker's grid and search on entries with ids item_0, item_1 and onward.
 * The grid is laid out for a 200 by 200 area and checked for row count, for wheel scrolling that
 * is clamped and applies only inside the grid, and for hit-testing that finds an entry only over a
 * cell. The search is checked for loading only once, for matching by id or display name regardless
 * of case and surrounding spaces, and for reporting when a query changes the results.
 */
package dev.welvotra.autoswap.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerGrid;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerSearch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class ScrollAndSearchTest {
    /**
     * Both id strings are minecraft:item_N and the name is "item N"; the stack is
     * class_1799.field_8037.
     */
    private static List<OffhandItemEntry> createEntries(int count) {
        List<OffhandItemEntry> entries = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            entries.add(new OffhandItemEntry(class_1799.field_8037, "minecraft:item_" + index, "minecraft:item_" + index, "item " + index));
        }
        return entries;
    }

    @Test
    void pickerGridScrollsWithinItsRowsAndHitsOnlyCells() {
        OffhandPickerGrid grid = new OffhandPickerGrid();
        grid.updateLayout(200, 200);
        List<OffhandItemEntry> entries = createEntries(100);

        // 100 entries fill 12 rows, which fits 9 entries a row, because 100 / 9 rounded up is 12.
        assertEquals(12, grid.getTotalRows(100));
        assertFalse(grid.consumeMouseScroll(60, -1, 100));
        // The rows are 20 pixels apart: 12 rows make 240 of content, and the largest offset is 240
        // minus the 88 pixel view, which is 152. A negative delta scrolls toward that limit, and a
        // positive one scrolls back to 0.
        assertTrue(grid.consumeMouseScroll(100, -100, 100));
        assertEquals(240 - 88, grid.getScrollOffset());
        assertTrue(grid.consumeMouseScroll(100, 100, 100));
        assertEquals(0, grid.getScrollOffset());

        // Unscrolled, (131, 88) hits entry 10, the second cell of the second row. The points x 129
        // and x 109 at y 70 fall between or beside cells and hit nothing.
        assertSame(entries.get(10), grid.getClickedEntry(111 + 20, 68 + 20, entries));
        assertNull(grid.getClickedEntry(110 + 19, 70, entries));
        assertNull(grid.getClickedEntry(109, 70, entries));
        // One notch down brings the second row under y 70, so x 111 hits entry 9. With only 5
        // entries that cell is empty, and the result is null.
        grid.consumeMouseScroll(100, -1, 100);
        assertSame(entries.get(9), grid.getClickedEntry(111, 70, entries));
        assertNull(grid.getClickedEntry(111, 70, createEntries(5)));
    }

    @Test
    void pickerSearchFiltersByIdOrNameAndReportsChanges() {
        OffhandPickerSearch search = new OffhandPickerSearch();
        search.loadItemsOnce(createEntries(12));
        // The second load is ignored, so 12 entries remain.
        search.loadItemsOnce(createEntries(1));
        assertEquals(12, search.getFilteredItems().size());

        // A null query reports no change. " ITEM 1" still matches the names item 1, item 10 and
        // item 11, and "item 1 " counts as the same query.
        assertFalse(search.updateQueryAndGetChanged(null));
        assertTrue(search.updateQueryAndGetChanged(" ITEM 1"));
        assertEquals(List.of("minecraft:item_1", "minecraft:item_10", "minecraft:item_11"),
                search.getFilteredItems().stream().map(OffhandItemEntry::getId).toList());
        assertNull(search.getOnlyMatch());
        assertFalse(search.updateQueryAndGetChanged("item 1 "));
        search.updateQueryAndGetChanged("item_11");
        // item_11 matches by id only, which leaves one entry for getOnlyMatch; with three matches
        // it returned null.
        assertEquals("minecraft:item_11", search.getOnlyMatch().getId());
        assertTrue(search.hasActiveQuery());
    }
}
