/*
 * Lays out every config row in one vertical column of content coordinates starting at 0. For each
 * section in AutoSwapConfigLayout.SECTIONS it adds a header row, then a toggle row per feature. A
 * slider row follows ELYTRA_DOUBLE_JUMP, and an item-list row follows each list anchor feature. A
 * running y value is passed through the helpers, each returning the next free y, and the final
 * value becomes contentHeight. Each rebuild discards all rows and replaces the stored callbacks.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRenderer;
import dev.welvotra.autoswap.client.ui.config.row.ItemListResolver;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRow;
import dev.welvotra.autoswap.client.ui.config.row.SectionHeaderRow;
import dev.welvotra.autoswap.client.ui.config.row.SliderRow;
import dev.welvotra.autoswap.client.ui.config.row.ToggleRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigLayout;
import dev.welvotra.autoswap.config.AutoSwapConfigSection;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Builds the ordered list of config rows (sections, toggles, sliders, item lists) from layout and config.
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigRows {
	@Getter
	private final List<ConfigRow> rows = new ArrayList<>();
	@Getter
	private int contentHeight;
	/**
	 * Recreated from the host on every rebuild and shared by all item-list rows built in that
	 * pass.
	 */
	private ItemListRenderer itemRenderer;
	private Runnable onItemsChanged;
	private Consumer<List<String>> onAddItemToList;

	public void rebuildAllRows(AutoSwapConfig config, ConfigScreenHost host, Runnable onItemsChanged,
		Consumer<List<String>> onAddItemToList) {
		this.itemRenderer = new ItemListRenderer(new ItemListResolver(host));
		this.onItemsChanged = onItemsChanged;
		this.onAddItemToList = onAddItemToList;
		this.rows.clear();

		int contentY = 0;
		// The top gap is added only between sections, so the first header sits at y 0.
		boolean isFirstSection = true;

		for (AutoSwapConfigSection section : AutoSwapConfigLayout.SECTIONS) {
			if (!isFirstSection) {
				contentY += ScreenStyle.SECTION_TOP_GAP;
			}

			isFirstSection = false;

			this.rows.add(new SectionHeaderRow(section.getTranslationKey(), contentY, ScreenStyle.SECTION_HEADER_HEIGHT));
			// After the first header at y 0, the first feature row therefore starts at
			// SECTION_HEADER_HEIGHT + SECTION_BOTTOM_GAP.
			contentY += ScreenStyle.SECTION_HEADER_HEIGHT + ScreenStyle.SECTION_BOTTOM_GAP;

			for (AutoSwapFeature feature : section.getFeatures()) {
				contentY = addFeatureRows(config, feature, contentY);
			}
		}

		// The total includes the ROW_GAP left after the final row.
		this.contentHeight = contentY;
	}

	private int addFeatureRows(AutoSwapConfig config, AutoSwapFeature feature, int contentY) {
		this.rows.add(new ToggleRow(config, feature, contentY, ScreenStyle.ROW_HEIGHT));
		contentY += ScreenStyle.ROW_HEIGHT + ScreenStyle.ROW_GAP;

		// These are independent checks, so a feature matching several would get each extra row in
		// this order: slider, offhand list, blacklist.
		if (feature == AutoSwapFeature.ELYTRA_DOUBLE_JUMP) {
			this.rows.add(new SliderRow(config, contentY, ScreenStyle.SLIDER_ROW_HEIGHT));
			contentY += ScreenStyle.SLIDER_ROW_HEIGHT + ScreenStyle.ROW_GAP;
		}

		if (feature == AutoSwapConfigLayout.OFFHAND_LIST_ANCHOR) {
			contentY = addItemListRow(config.offhandItems, "autoswap.config.offhand_items.header",
				"autoswap.config.offhand_items.add", contentY);
		}

		if (feature == AutoSwapConfigLayout.TOOL_SWITCH_LIST_ANCHOR) {
			contentY = addItemListRow(config.toolSwitchBlacklist, "autoswap.config.tool_switch_blacklist.header",
				"autoswap.config.tool_switch_blacklist.add", contentY);
		}

		return contentY;
	}

	private int addItemListRow(List<String> itemIds, String headerTranslationKey, String addTranslationKey,
		int contentY) {
		// The add action captures this particular list, so an item picked later goes into the same
		// list this row shows.
		ItemListRow row = new ItemListRow(itemIds, headerTranslationKey, addTranslationKey, itemRenderer,
			onItemsChanged, () -> onAddItemToList.accept(itemIds), contentY);

		this.rows.add(row);

		// Unlike the fixed-height rows, the advance uses the height the list row reports for
		// itself.
		return contentY + row.getHeight() + ScreenStyle.ROW_GAP;
	}
}
