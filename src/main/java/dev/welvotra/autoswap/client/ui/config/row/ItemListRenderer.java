/*
 * Draws a vertical list of item ids as fixed-height entries, each with an icon, a truncated name
 * and a remove button, and queues a tooltip for the hovered entry. Each id is turned into a
 * ResolvedItem through the shared resolver, whose cache stops repeated frames from looking up the
 * same id again. The horizontal span of the remove button drawn here must match the span that
 * ItemListRow.consumeClick tests, or clicks would miss the drawn button.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import java.util.List;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@RequiredArgsConstructor
public final class ItemListRenderer {
    /**
     * Shared cache of id lookups; the renderer itself keeps no state between frames.
     */
    private final ItemListResolver resolver;

    public void renderItems(DrawSurface drawSurface, class_327 textRenderer, List<String> itemIds,
                            int startX, int startY, int rowWidth, int mouseX, int mouseY) {
        // The icon and remove-button columns are the same for every entry, so they are worked out
        // once; the button ends 8 px inside the row's right edge.
        int iconX = startX + 8;
        int removeButtonX = startX + rowWidth - 8 - ScreenStyle.ITEM_LIST_REMOVE_BUTTON_WIDTH;

        for (int index = 0; index < itemIds.size(); index++) {
            renderItem(drawSurface, textRenderer, itemIds.get(index), index, iconX, removeButtonX,
                    startX, startY, rowWidth, mouseX, mouseY);
        }
    }

    private void renderItem(DrawSurface drawSurface, class_327 textRenderer, String itemId, int index,
                            int iconX, int removeButtonX, int startX, int startY, int rowWidth,
                            int mouseX, int mouseY) {
        // Entries stack without gaps: index 2 starts two entry heights below startY.
        int rowY = startY + index * ScreenStyle.ITEM_LIST_ENTRY_HEIGHT;
        // Hover covers the whole entry, including the remove button; queueTooltip tells the two
        // cases apart.
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, startX, rowY,
                startX + rowWidth, rowY + ScreenStyle.ITEM_LIST_ENTRY_HEIGHT);

        drawSurface.fill(startX, rowY, startX + rowWidth, rowY + ScreenStyle.ITEM_LIST_ENTRY_HEIGHT,
                hovered ? ScreenStyle.COLOR_PANEL_HOVER : ScreenStyle.COLOR_PANEL);

        ResolvedItem resolvedItem = resolver.getResolvedItem(itemId);

        renderIcon(drawSurface, textRenderer, resolvedItem, iconX, rowY + 2);
        // The label runs from just after the icon to 4 px before the remove button, and is cut to
        // fit that span.
        renderLabel(drawSurface, textRenderer, resolvedItem,
                iconX + ScreenStyle.ITEM_LIST_ICON_SIZE + ScreenStyle.ITEM_LIST_ICON_GAP, removeButtonX - 4, rowY);
        boolean removeHovered = renderRemoveButton(drawSurface, textRenderer, removeButtonX,
                removeButtonX + ScreenStyle.ITEM_LIST_REMOVE_BUTTON_WIDTH, rowY, mouseX, mouseY);

        queueTooltip(drawSurface, resolvedItem, itemId, hovered, removeHovered, mouseX, mouseY);
    }

    private void renderIcon(DrawSurface drawSurface, class_327 textRenderer, ResolvedItem resolvedItem,
                            int iconX, int iconY) {
        if (resolvedItem.isKnown()) {
            drawSurface.drawItem(resolvedItem.getStack(), iconX, iconY);
            return;
        }

        // Placeholder box with a question mark for ids that did not resolve to an item
        drawSurface.fill(iconX, iconY, iconX + ScreenStyle.ITEM_LIST_ICON_SIZE, iconY + ScreenStyle.ITEM_LIST_ICON_SIZE,
                ScreenStyle.COLOR_UNKNOWN_ITEM_BG);
        int questionWidth = textRenderer.method_1727("?");
        class_2561 questionMark = LocalizedText.getLiteral("?");
        // Centres the question mark in the 16 px box.
        drawSurface.drawText(questionMark,
                iconX + (ScreenStyle.ITEM_LIST_ICON_SIZE - questionWidth) / 2,
                iconY + (ScreenStyle.ITEM_LIST_ICON_SIZE - textRenderer.field_2000) / 2,
                ScreenStyle.COLOR_LABEL_MUTED);
    }

    private void renderLabel(DrawSurface drawSurface, class_327 textRenderer, ResolvedItem resolvedItem,
                             int labelX, int labelEndX, int rowY) {
        // Unresolved ids use the muted colour so they stand out from real items.
        int textColor = resolvedItem.isKnown() ? ScreenStyle.COLOR_LABEL : ScreenStyle.COLOR_LABEL_MUTED;
        ScreenPainter.drawTruncatedText(drawSurface, textRenderer, resolvedItem.getLabel(),
                labelX, labelEndX,
                rowY + (ScreenStyle.ITEM_LIST_ENTRY_HEIGHT - textRenderer.field_2000) / 2,
                textColor);
    }

    private boolean renderRemoveButton(DrawSurface drawSurface, class_327 textRenderer,
                                       int removeButtonX, int rowEndX, int rowY, int mouseX, int mouseY) {
        // Hover is tested over the full entry height while the background is inset 2 px top and
        // bottom, so the button highlights even when the pointer is just above or below its drawn
        // box.
        boolean removeHovered = ScreenPainter.isInsideRect(mouseX, mouseY, removeButtonX, rowY,
                rowEndX, rowY + ScreenStyle.ITEM_LIST_ENTRY_HEIGHT);
        drawSurface.fill(removeButtonX, rowY + 2,
                rowEndX, rowY + ScreenStyle.ITEM_LIST_ENTRY_HEIGHT - 2,
                removeHovered ? ScreenStyle.COLOR_REMOVE_BG_HOVER : ScreenStyle.COLOR_REMOVE_BG);
        class_2561 removeText = LocalizedText.getLiteral("×");
        // The glyph is centred horizontally in the button by its measured width and vertically in
        // the entry by the font height.
        drawSurface.drawText(removeText,
                removeButtonX + (ScreenStyle.ITEM_LIST_REMOVE_BUTTON_WIDTH - textRenderer.method_27525(removeText)) / 2,
                rowY + (ScreenStyle.ITEM_LIST_ENTRY_HEIGHT - textRenderer.field_2000) / 2,
                ScreenStyle.COLOR_REMOVE_GLYPH);
        // Returned so the tooltip step can hold back the item tooltip while the pointer is over
        // the button.
        return removeHovered;
    }

    private void queueTooltip(DrawSurface drawSurface, ResolvedItem resolvedItem, String itemId,
                              boolean hovered, boolean removeHovered, int mouseX, int mouseY) {
        // No tooltip unless the entry is hovered, and none while the pointer is on the remove
        // button.
        if (!hovered || removeHovered) {
            return;
        }

        // Known items with a non-empty stack show the item's own tooltip; anything else shows a
        // translated message naming the raw id.
        if (resolvedItem.isKnown() && !resolvedItem.getStack().method_7960()) {
            drawSurface.queueItemTooltip(resolvedItem.getStack(), mouseX, mouseY);
        } else {
            drawSurface.queueTextTooltip(
                    LocalizedText.getTranslatable("autoswap.config.offhand_items.unknown", itemId),
                    mouseX, mouseY);
        }
    }
}
