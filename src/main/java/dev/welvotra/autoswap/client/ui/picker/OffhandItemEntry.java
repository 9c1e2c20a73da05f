/*
 * Holds a stack with its id and lowercase copies of the id and name for substring search.
 */
package dev.welvotra.autoswap.client.ui.picker;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1799;

@RequiredArgsConstructor
public final class OffhandItemEntry {
	@Getter
	private final class_1799 stack;
	@Getter
	private final String id;
	private final String idLower;
	private final String nameLower;

	/**
	 * Case-insensitive only when the query is already lowercase; an empty query matches every
	 * entry.
	 */
	public boolean isMatching(String query) {
		return idLower.contains(query) || nameLower.contains(query);
	}
}
