package dev.welvotra.autoswap.client.ui.picker;

import java.util.List;
import java.util.Locale;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Filters the pickable items by the search query, matched against id and name.
 */
@NoArgsConstructor
public final class OffhandPickerSearch {
	private List<OffhandItemEntry> allItems = List.of();
	private boolean loaded;
	private String query = "";
	@Getter
	private List<OffhandItemEntry> filteredItems = List.of();

	/**
	 * Only the first call loads; later calls keep the items and the current filter.
	 */
	public void loadItemsOnce(List<OffhandItemEntry> entries) {
		// A second call is ignored even with a different list.
		if (loaded) {
			return;
		}
		loaded = true;
		allItems = entries;
		applyFilter();
	}

	public boolean updateQueryAndGetChanged(String rawQuery) {
		// Null counts as empty; trimming and lowercasing make " Bow" and "bow" the same query.
		String normalized = rawQuery == null ? "" : rawQuery.trim().toLowerCase(Locale.ROOT);
		boolean changed = !normalized.equals(query);
		query = normalized;
		// The filter runs again even when the query is unchanged.
		applyFilter();
		return changed;
	}

	public boolean hasActiveQuery() {
		return !query.isEmpty();
	}

	public OffhandItemEntry getOnlyMatch() {
		// This gives null both for no match and for more than one.
		return filteredItems.size() == 1 ? filteredItems.get(0) : null;
	}

	private void applyFilter() {
		filteredItems = allItems.stream().filter(entry -> entry.isMatching(query)).toList();
	}
}
