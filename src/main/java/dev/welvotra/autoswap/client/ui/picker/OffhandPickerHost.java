package dev.welvotra.autoswap.client.ui.picker;

import java.util.List;

/**
 * What the picker view needs from the screen that shows it.
 */
public interface OffhandPickerHost {
	List<OffhandItemEntry> getAllPickableItems();

	void confirmPickedItem(String id);

	void openItemIdInput();
}
