/*
 * Computes and draws a centred text-input screen. updateLayout stores the field and button
 * positions that callers read through the getters, and render paints a full-screen backdrop, the
 * title above the field and a hint below the buttons. render works out its vertical positions from
 * the screen size directly, not from the stored fields.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyle;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;

@RequiredArgsConstructor
public final class OffhandInputView {
	public static final int FIELD_WIDTH = 220;
	public static final int FIELD_HEIGHT = 20;
	public static final int BUTTON_WIDTH = 80;
	public static final int BUTTON_HEIGHT = 20;
	public static final int BUTTON_GAP = 8;

	private final class_2561 title;
	@Getter
	private int fieldX;
	@Getter
	private int fieldY;
	@Getter
	private int buttonsY;
	@Getter
	private int confirmButtonX;
	@Getter
	private int cancelButtonX;

	public void updateLayout(int screenWidth, int screenHeight) {
		int centerX = screenWidth / 2;
		fieldX = centerX - FIELD_WIDTH / 2;
		fieldY = screenHeight / 2 - FIELD_HEIGHT / 2;
		buttonsY = fieldY + FIELD_HEIGHT + 12;
		// For a 400-pixel-wide screen the 168-pixel button row starts at x 116, so confirm spans
		// 116 to 196 and cancel starts at 204 after the 8-pixel gap.
		int buttonsTotalWidth = BUTTON_WIDTH * 2 + BUTTON_GAP;
		int buttonsLeft = centerX - buttonsTotalWidth / 2;
		confirmButtonX = buttonsLeft;
		cancelButtonX = buttonsLeft + BUTTON_WIDTH + BUTTON_GAP;
	}

	public void render(DrawSurface surface, int screenWidth, int screenHeight) {
		surface.fill(0, 0, screenWidth, screenHeight, ScreenStyle.COLOR_BACKDROP);
		// The title's y is the field's top minus 24.
		surface.drawCenteredText(title, screenWidth / 2, (screenHeight / 2) - (FIELD_HEIGHT / 2) - 24, ScreenStyle.COLOR_TITLE);
		// The hint's y is the field's bottom plus 36: the 12-pixel gap and 20-pixel button height
		// put it 4 pixels below the buttons.
		surface.drawCenteredText(LocalizedText.getTranslatable("autoswap.config.offhand_items.input_hint"), screenWidth / 2, (screenHeight / 2) + FIELD_HEIGHT / 2 + 4 + 32, ScreenStyle.COLOR_SUBTITLE);
	}
}
