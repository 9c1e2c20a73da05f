package dev.welvotra.autoswap.config;

import java.util.Locale;
import java.util.regex.Pattern;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemIdNormalizer {
	/**
	 * A namespace, a colon, then a path, all lower case; only the path may hold '/'. "bad id!"
	 * fails on the space and the '!'.
	 */
	private static final Pattern ITEM_ID = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]+");

	/**
	 * Trims and lowercases the id and puts "minecraft:" in front of an id without a namespace;
	 * blank or malformed ids give null.
	 */
	public static String getNormalizedItemIdOrNull(String raw) {
		if (raw == null || raw.isBlank()) {
			return null;
		}

		String id = raw.trim().toLowerCase(Locale.ROOT);
		if (!id.contains(":")) {
			id = "minecraft:" + id;
		}

		return ITEM_ID.matcher(id).matches() ? id : null;
	}
}
