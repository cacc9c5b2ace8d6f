package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The app's colours: each key names a slot, and getColor gives the current colour of a slot. */
public class Theme {

    /** The colour of each key's slot; 64 slots are room for every key. */
    private static final int[] colors = new int[64];
    private static int keysCount;

    private static int key(int color) {
        colors[keysCount] = color;
        return keysCount++;
    }

    public static final int KEY_LIST_BACKGROUND = key(0xffffffff);
    public static final int KEY_FRAME_BACKGROUND = key(0xfff0f0f0);
    public static final int KEY_SHADOW = key(0xffe0e0e0);
    public static final int C7 = key(0xff527da3);
    public static final int D6 = key(0x0f000000);
    public static final int D7 = key(0x22ffffff);
    public static final int KEY_SECTION_BACKGROUND = key(0xfff2f2f2);
    public static final int KEY_ACTION_BAR_TITLE = key(0xffffffff);
    public static final int KEY_SECTION_TEXT = key(0xff82808a);
    public static final int KEY_LIST_DIVIDER = key(0xffdadada);
    public static final int KEY_ICON = key(0xff737373);
    public static final int KEY_MATCH_TEXT = key(0xff4d83b3);
    public static final int T7 = key(0xffd5e8f7);
    public static final int Y7 = key(0xffd5e8f7);
    public static final int KEY_VALUE_TEXT = key(0xff999999);
    public static final int KEY_HINT_TEXT = key(0xff6d6d72);
    public static final int KEY_SEARCH_HINT = key(0x88ffffff);
    public static final int d8 = key(0xffffffff);
    public static final int KEY_SEARCH_TEXT = key(0xffffffff);
    public static final int KEY_TEXT = key(0xff222222);
    public static final int KEY_GRAY_TEXT = key(0xff8a8a8a);
    public static final int KEY_HEADER_TEXT = key(0xff3a8fd0);
    // Keys of the side screens (sticker category, TV channels, statistics, name maker).
    public static final int KEY_LIST_TEXT = key(0xff959595);
    public static final int KEY_PROGRESS = key(0xff527da3);
    public static final int KEY_FIELD_LINE = key(0xffdbdbdb);
    public static final int KEY_FIELD_ACTIVE = key(0xff37a9f0);
    public static final int KEY_FIELD_ERROR = key(0xffd9434b);
    public static final int KEY_ACTION_BAR = key(0xff527da3);
    public static final int KEY_ACTION_BAR_SELECTOR = key(0x22ffffff);
    public static final int KEY_HELP_TEXT = key(0xff6d6d72);
    public static final int KEY_FIELD_HINT = key(0xff979797);
    public static final int KEY_LINK_TEXT = key(0xff2678b6);
    public static final int KEY_LINK_HIGHLIGHT = key(0x3362a9e3);
    public static final int KEY_ADD_BUTTON = key(0xff50a8eb);
    public static final int vg = key(0xff439bde);
    public static final int KEY_DELETE_ICON = key(0xff9ba5ae);
    public static final int KEY_ADD_BUTTON_TEXT = key(0xffffffff);
    public static final int KEY_IMAGE_VIEW_ICON = key(0xff8a8a8a);
    public static final int KEY_CHECK_ICON = key(0xff3a8fd0);
    public static final int KEY_HALF_CHECK_ICON = key(0xff8a8a8a);
    public static final int KEY_TITLE_TEXT = key(0xff222222);
    public static final int KEY_SUBTITLE_TEXT = key(0xff8a8a8a);
    public static final int KEY_SUMMARY_TEXT = key(0xff222222);
    public static final int KEY_DESCRIPTION_TEXT = key(0xff8a8a8a);
    public static final int KEY_BADGE_BACKGROUND = key(0xff4fae4e);
    // The same slots under the names the channel list uses.
    public static final int KEY_ACTION_BAR_SUBTITLE = Y7;
    public static final int KEY_LIST_SELECTOR = D6;

    /** Divider paint of the lists. */
    public static final Paint PAINT_DIVIDER = new Paint();

    static {
        PAINT_DIVIDER.setColor(colors[KEY_LIST_DIVIDER]);
        PAINT_DIVIDER.setStrokeWidth(1);
    }

    /** Paints and drawables of the list rows, for the theme editor. */
    public static final Paint PAINT_TITLE = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint PAINT_SUBTITLE = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint PAINT_PRIMARY_EXTRA = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint PAINT_SECONDARY_EXTRA = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint[] TEXT_PAINTS_PRIMARY = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    public static final Paint[] TEXT_PAINTS_SECONDARY = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    public static final Drawable DRAWABLE_CHECK = new ColorDrawable(colors[KEY_CHECK_ICON]);
    public static final Drawable DRAWABLE_HALF_CHECK = new ColorDrawable(colors[KEY_HALF_CHECK_ICON]);
    public static final Drawable[] DRAWABLES_BADGE = {new ColorDrawable(colors[KEY_BADGE_BACKGROUND])};

    /** Gives the key's slot a new colour, as the theme editor does. */
    public static void setColor(int key, int color) {
        colors[key] = color;
    }

    /** The current colour of the key's slot. */
    public static int getColor(int key) {
        return colors[key];
    }

    /** Gives colours for keys in place of the theme's. */
    public interface ResourcesProvider {
        int getColor(int key);
    }
}
