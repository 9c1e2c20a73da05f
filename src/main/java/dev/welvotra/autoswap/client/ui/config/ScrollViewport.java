package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenStyle;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The scrolling column between the master row and the footer; rows are placed in content
 * coordinates and shifted by the scroll offset.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public final class ScrollViewport {
	private static final int SCROLL_STEP = 22;

	private int left;
	private int right;
	private int top;
	private int bottom;
	private int contentHeight;
	private int scrollOffset;

	public void updateLayout(int screenWidth, int screenHeight) {
		// The width is the screen less padding on both sides, held between the minimum and the
		// maximum; the minimum wins on a narrow screen.
		int width = Math.max(ScreenStyle.CONTENT_MIN_WIDTH,
			Math.min(ScreenStyle.CONTENT_MAX_WIDTH, screenWidth - 2 * ScreenStyle.CONTENT_PAD));
		// An odd leftover pixel goes to the right side.
		left = (screenWidth - width) / 2;
		right = left + width;
		top = ScreenStyle.HEADER_HEIGHT + ScreenStyle.MASTER_ROW_HEIGHT + ScreenStyle.MASTER_BOTTOM_GAP;
		bottom = screenHeight - ScreenStyle.FOOTER_HEIGHT;
	}

	/**
	 * The rows leave room for the scrollbar and a 3 px gap before it.
	 */
	public int getContentWidth() {
		return right - left - ScreenStyle.SCROLLBAR_WIDTH - 3;
	}

	public int getContentRight() {
		return left + getContentWidth();
	}

	public int getRowScreenY(ConfigRow row) {
		// A row at content y 40 with offset 30 is drawn at top + 10.
		return top + row.getContentY() - scrollOffset;
	}

	public void setContentHeight(int height) {
		contentHeight = height;
		// Clamping again keeps the offset valid when the content shrinks.
		scrollOffset = clampScrollOffset(scrollOffset);
	}

	/**
	 * Only the wheel over the viewport scrolls it; one notch moves 22 px.
	 */
	public boolean consumeMouseScroll(double mouseY, double deltaY) {
		if (mouseY < top || mouseY >= bottom) {
			return false;
		}

		// A positive deltaY lowers the offset; a delta of -3 scrolls down 66 px.
		scrollOffset = clampScrollOffset(scrollOffset - (int) Math.round(deltaY * SCROLL_STEP));
		return true;
	}

	public boolean isInsideContent(double mouseX, double mouseY) {
		return mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
	}

	private int clampScrollOffset(int offset) {
		// The maximum is content height less viewport height, never below 0; 300 px of content in
		// a 118 px viewport scrolls up to 182.
		return Math.max(0, Math.min(offset, Math.max(0, contentHeight - (bottom - top))));
	}
}
