package dev.welvotra.autoswap.client.ui.config;

import java.util.function.Consumer;

import net.minecraft.class_1799;

/**
 * Host hooks the config view needs from the screen shell (item picker, resolved list icons).
 */
public interface ConfigScreenHost {
	/**
	 * Calls back with the chosen item id; the view ignores null or an id already in the list.
	 */
	void openItemPicker(Consumer<String> onItemPicked);

	/**
	 * Gives the stack used to draw an item id's icon in list rows.
	 */
	class_1799 getResolvedStack(String itemId);
}
