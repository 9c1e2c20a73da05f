/*
 * Works out where the picker's search box and two footer buttons go, centred on the screen width.
 * Every position stays 0 until updateLayout runs.
 */
package dev.welvotra.autoswap.client.ui.picker;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Places the picker's search box and footer buttons.
 */
@Getter
@NoArgsConstructor
public final class OffhandPickerLayout {
	public static final int SEARCH_WIDTH = 220;
	public static final int BUTTON_WIDTH = 110;
	private static final int BUTTON_GAP = 8;

	private int searchX;
	private int searchY;
	private int footerButtonY;
	private int typeIdButtonX;
	private int cancelButtonX;

	public void updateLayout(int screenWidth, int screenHeight) {
		int centerX = screenWidth / 2;
		searchX = centerX - SEARCH_WIDTH / 2;
		searchY = 40;
		footerButtonY = screenHeight - 28;
		// The two buttons share an 8 px gap split across the centre: at width 427, centerX 213
		// gives type-id at 99 and cancel at 217.
		typeIdButtonX = centerX - BUTTON_WIDTH - BUTTON_GAP / 2;
		cancelButtonX = centerX + BUTTON_GAP / 2;
	}
}
