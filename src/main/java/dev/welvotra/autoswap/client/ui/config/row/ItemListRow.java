/*
 * A config row that shows a titled, editable list of item ids: a header, one entry per id drawn by
 * ItemListRenderer, and an add button below. Clicking an entry's remove button deletes that id
 * from the backing list in place and runs onItemsChanged. Clicking the add button runs onAddItem,
 * which leaves the actual adding to the caller. The height grows with the list, so callers must
 * read getHeight again after any change.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@RequiredArgsConstructor
public final class ItemListRow implements ConfigRow {
    /**
     * Backing list, changed in place by removals; null is treated as an empty list.
     */
    private final List<String> itemIds;
    private final String headerTranslationKey;
    private final String addTranslationKey;
    private final ItemListRenderer itemRenderer;
    private final Runnable onItemsChanged;
    private final Runnable onAddItem;
    @Getter
    private final int contentY;

    @Override
    public int getHeight() {
        // header + one line per item + add button
        return ScreenStyle.ITEM_LIST_HEADER_HEIGHT
                + getItems().size() * ScreenStyle.ITEM_LIST_ENTRY_HEIGHT
                + ScreenStyle.ITEM_LIST_ADD_HEIGHT;
    }

    @Override
    public void render(DrawSurface drawSurface, class_327 textRenderer, int x, int y,
                       int rowWidth, int mouseX, int mouseY) {
        class_2561 header = LocalizedText.getTranslatable(headerTranslationKey);
        drawSurface.drawText(header, x + 8,
                y + (ScreenStyle.ITEM_LIST_HEADER_HEIGHT - textRenderer.field_2000) / 2,
                ScreenStyle.COLOR_LABEL);

        List<String> items = getItems();
        int itemsStartY = y + ScreenStyle.ITEM_LIST_HEADER_HEIGHT;
        itemRenderer.renderItems(drawSurface, textRenderer, items, x, itemsStartY, rowWidth, mouseX, mouseY);
        renderAddButton(drawSurface, textRenderer, x, itemsStartY + items.size() * ScreenStyle.ITEM_LIST_ENTRY_HEIGHT,
                rowWidth, mouseX, mouseY);
    }

    @Override
    public boolean consumeClick(double mouseX, double mouseY, int rowWidth, int button, class_327 textRenderer) {
        // Only left clicks count, and coordinates are relative to the row's top, so anything above
        // the entries lands on the header and is ignored.
        if (button != 0 || mouseY < ScreenStyle.ITEM_LIST_HEADER_HEIGHT) {
            return false;
        }

        List<String> items = getItems();
        // If the header were 20 tall and entries 18, a click at y 60 gives (60 - 20) / 18 = 2, the
        // third entry.
        int clickedIndex = ((int) mouseY - ScreenStyle.ITEM_LIST_HEADER_HEIGHT) / ScreenStyle.ITEM_LIST_ENTRY_HEIGHT;
        if (clickedIndex < items.size()) {
            // The same span that ItemListRenderer draws, measured from the row's left edge.
            int removeButtonX = rowWidth - 8 - ScreenStyle.ITEM_LIST_REMOVE_BUTTON_WIDTH;
            if (mouseX >= removeButtonX && mouseX < rowWidth - 8) {
                items.remove(clickedIndex);
                onItemsChanged.run();
            }
            // A click anywhere on an entry is consumed even when it misses the remove button.
            return true;
        }

        // The add button sits directly under the last entry, at the same offset that render uses.
        int addButtonY = ScreenStyle.ITEM_LIST_HEADER_HEIGHT + items.size() * ScreenStyle.ITEM_LIST_ENTRY_HEIGHT;
        if (mouseY >= addButtonY && mouseY < addButtonY + ScreenStyle.ITEM_LIST_ADD_HEIGHT) {
            onAddItem.run();
            return true;
        }
        return false;
    }

    private List<String> getItems() {
        return itemIds == null ? List.of() : itemIds;
    }

    private void renderAddButton(DrawSurface drawSurface, class_327 textRenderer,
                                 int x, int y, int rowWidth, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, x, y,
                x + rowWidth, y + ScreenStyle.ITEM_LIST_ADD_HEIGHT);
        drawSurface.fill(x, y, x + rowWidth, y + ScreenStyle.ITEM_LIST_ADD_HEIGHT,
                hovered ? ScreenStyle.COLOR_PANEL_HOVER : ScreenStyle.COLOR_PANEL);

        class_2561 label = LocalizedText.getTranslatable(addTranslationKey);
        drawSurface.drawText(label,
                x + (rowWidth - textRenderer.method_27525(label)) / 2,
                y + (ScreenStyle.ITEM_LIST_ADD_HEIGHT - textRenderer.field_2000) / 2,
                hovered ? ScreenStyle.COLOR_ON : ScreenStyle.COLOR_LABEL);
    }
}
