/*
 * Shared pixel sizes and ARGB colours for the UI code, with alpha in the top byte, so values
 * starting 0x40 are translucent and those starting 0xFF are opaque.
 */
package dev.welvotra.autoswap.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ScreenStyle {

    /** Layout sizes and gaps. */
    public static final int HEADER_HEIGHT = 50;
    public static final int FOOTER_HEIGHT = 36;
    public static final int CONTENT_PAD = 12;
    public static final int CONTENT_MAX_WIDTH = 360;
    public static final int CONTENT_MIN_WIDTH = 260;
    public static final int SCROLLBAR_WIDTH = 3;
    /**
     * Floor for the thumb in ScreenPainter.drawScrollbar: a viewport of 100 over content of 1000
     * gives 10, which is raised to 16.
     */
    public static final int MIN_SCROLLBAR_THUMB_HEIGHT = 16;

    public static final int MASTER_ROW_HEIGHT = 26;
    public static final int MASTER_BOTTOM_GAP = 10;
    public static final int SECTION_HEADER_HEIGHT = 16;
    public static final int SECTION_TOP_GAP = 10;
    public static final int SECTION_BOTTOM_GAP = 4;
    public static final int ROW_HEIGHT = 20;
    public static final int ROW_GAP = 2;
    public static final int SLIDER_ROW_HEIGHT = 20;

    public static final int ITEM_LIST_HEADER_HEIGHT = 14;
    public static final int ITEM_LIST_ENTRY_HEIGHT = 20;
    public static final int ITEM_LIST_ICON_SIZE = 16;
    public static final int ITEM_LIST_ICON_GAP = 6;
    public static final int ITEM_LIST_ADD_HEIGHT = 18;
    public static final int ITEM_LIST_REMOVE_BUTTON_WIDTH = 16;

    /** Panel and backdrop colours. */
    public static final int COLOR_BACKDROP = 0xE6101015;
    public static final int COLOR_DIVIDER = 0x40FFFFFF;
    public static final int COLOR_PANEL = 0x40222530;
    public static final int COLOR_PANEL_HOVER = 0x60353948;
    /**
     * Alpha 0xA0, more opaque than the 0x40 and 0x60 panel fills above.
     */
    public static final int COLOR_CELL_HOVER = 0xA03B82F6;

    /** Master row backgrounds. */
    public static final int COLOR_MASTER_BG = 0xCC2563EB;
    public static final int COLOR_MASTER_BG_HOVER = 0xFF3B82F6;
    /**
     * COLOR_MASTER_BG_OFF and its hover share the same RGB and differ only in alpha, 0x88 against
     * 0xCC.
     */
    public static final int COLOR_MASTER_BG_OFF = 0x884B5563;
    public static final int COLOR_MASTER_BG_OFF_HOVER = 0xCC4B5563;

    /** Text colours. */
    public static final int COLOR_TITLE = 0xFFFFFFFF;
    public static final int COLOR_SUBTITLE = 0xFF9CA3AF;
    public static final int COLOR_SECTION = 0xFF93C5FD;
    public static final int COLOR_LABEL = 0xFFE5E7EB;
    public static final int COLOR_LABEL_MUTED = 0xFF6B7280;
    /**
     * drawPill uses these for the knob and, with alpha replaced by 0x40, for the track; COLOR_OFF
     * equals COLOR_LABEL_MUTED.
     */
    public static final int COLOR_ON = 0xFF22C55E;
    public static final int COLOR_OFF = 0xFF6B7280;
    /**
     * Label colours drawn on the pill over its translucent track.
     */
    public static final int COLOR_PILL_LABEL_ON = 0xFFE6F8EC;
    public static final int COLOR_PILL_LABEL_OFF = 0xFFD1D5DB;

    /** Item-list row backgrounds and remove-button colours. */
    public static final int COLOR_UNKNOWN_ITEM_BG = 0x40444A5A;
    public static final int COLOR_REMOVE_BG = 0x66000000;
    public static final int COLOR_REMOVE_BG_HOVER = 0xCC7F1D1D;
    public static final int COLOR_REMOVE_GLYPH = 0xFFFEE2E2;

    /** Scrollbar track/thumb colours. */
    public static final int COLOR_SCROLL_TRACK = 0x301C1E26;
    public static final int COLOR_SCROLL_THUMB = 0xB0FFFFFF;

}
