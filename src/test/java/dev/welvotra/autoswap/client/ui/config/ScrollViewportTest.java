/*
 * Checks ScrollViewport's layout on a wide and a narrow screen: width bounds, a scroll range
 * limited by content height, row positions shifted by the offset, and the content hit area.
 */
package dev.welvotra.autoswap.client.ui.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.client.ui.config.row.SectionHeaderRow;

import org.junit.jupiter.api.Test;

class ScrollViewportTest {
    @Test
    void viewportKeepsItsWidthInBoundsAndClampsScrolling() {
        ScrollViewport viewport = new ScrollViewport();
        // At 1000 wide the view spans 320 to 680, centred. At 200 wide the view is wider than the
        // screen and starts at -30.
        viewport.updateLayout(1000, 300);
        assertEquals(320, viewport.getLeft());
        assertEquals(680, viewport.getRight());
        viewport.updateLayout(200, 300);
        assertEquals(-30, viewport.getLeft());
        assertEquals(224, viewport.getContentRight());
        assertEquals(86, viewport.getTop());
        assertEquals(264, viewport.getBottom());

        viewport.setContentHeight(300);
        assertFalse(viewport.consumeMouseScroll(80, -1));
        // A view from 86 to 264 is 178 tall, so 300 of content allows at most 300 - 178 = 122. The
        // -10 delta overshoots and stops there, while a scroll at 80 is refused.
        assertTrue(viewport.consumeMouseScroll(100, -10));
        assertEquals(122, viewport.getScrollOffset());
        assertEquals(86 + 40 - 122, viewport.getRowScreenY(new SectionHeaderRow("key", 40, 16)));
        // Content of 150 is shorter than the view, so the offset is clamped back to 0.
        viewport.setContentHeight(150);
        assertEquals(0, viewport.getScrollOffset());

        // The corner at (-30, 86) is inside, while x 230 and y 264 fall outside.
        assertTrue(viewport.isInsideContent(-30, 86));
        assertFalse(viewport.isInsideContent(230, 86));
        assertFalse(viewport.isInsideContent(0, 264));
    }
}
