package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The app's colours: each key names a slot, and getColor gives the current colour of a slot. */
public class Theme {

    private static int keysCount;

    public static final int E5 = keysCount++;
    public static final int A6 = keysCount++;
    public static final int B6 = keysCount++;
    public static final int C7 = keysCount++;
    public static final int D6 = keysCount++;
    public static final int D7 = keysCount++;
    public static final int E6 = keysCount++;
    public static final int E7 = keysCount++;
    public static final int F6 = keysCount++;
    public static final int J5 = keysCount++;
    public static final int M5 = keysCount++;
    public static final int Q5 = keysCount++;
    public static final int T7 = keysCount++;
    public static final int Y7 = keysCount++;
    public static final int Z5 = keysCount++;
    public static final int b6 = keysCount++;
    public static final int c8 = keysCount++;
    public static final int d8 = keysCount++;
    public static final int e8 = keysCount++;
    public static final int g6 = keysCount++;
    public static final int i6 = keysCount++;
    public static final int l6 = keysCount++;
    // Keys of the side screens (sticker category, TV channels, statistics, name maker).
    public static final int C6 = keysCount++;
    public static final int I5 = keysCount++;
    public static final int K5 = keysCount++;
    public static final int L5 = keysCount++;
    public static final int O6 = keysCount++;
    public static final int Q7 = keysCount++;
    public static final int R7 = keysCount++;
    public static final int f6 = keysCount++;
    public static final int h6 = keysCount++;
    public static final int j6 = keysCount++;
    public static final int k6 = keysCount++;
    public static final int ug = keysCount++;
    public static final int vg = keysCount++;
    public static final int wg = keysCount++;
    public static final int xg = keysCount++;
    public static final int KEY_IMAGE_VIEW_ICON = keysCount++;
    public static final int KEY_CHECK_ICON = keysCount++;
    public static final int KEY_HALF_CHECK_ICON = keysCount++;
    public static final int KEY_TITLE_TEXT = keysCount++;
    public static final int KEY_SUBTITLE_TEXT = keysCount++;
    public static final int KEY_SUMMARY_TEXT = keysCount++;
    public static final int KEY_DESCRIPTION_TEXT = keysCount++;
    public static final int KEY_BADGE_BACKGROUND = keysCount++;
    // The same slots under the names the channel list uses.
    public static final int KEY_LIST_BACKGROUND = E5;
    public static final int KEY_FRAME_BACKGROUND = A6;
    public static final int KEY_ACTION_BAR = Q7;
    public static final int KEY_ACTION_BAR_TITLE = T7;
    public static final int KEY_ACTION_BAR_SUBTITLE = Y7;
    public static final int KEY_ACTION_BAR_SELECTOR = R7;
    public static final int KEY_LIST_DIVIDER = J5;
    public static final int KEY_LIST_SELECTOR = D6;
    public static final int KEY_LIST_TEXT = C6;
    public static final int KEY_LIST_ICON = I5;

    private static final int[] colors = new int[keysCount];

    static {
        colors[E5] = 0xffffffff;
        colors[A6] = 0xfff0f0f0;
        colors[B6] = 0xffe0e0e0;
        colors[C7] = 0xff527da3;
        colors[D6] = 0x0f000000;
        colors[D7] = 0x22ffffff;
        colors[E6] = 0xfff2f2f2;
        colors[E7] = 0xffffffff;
        colors[F6] = 0xff82808a;
        colors[J5] = 0xffdadada;
        colors[M5] = 0xff737373;
        colors[Q5] = 0xff4d83b3;
        colors[T7] = 0xffd5e8f7;
        colors[Y7] = 0xffd5e8f7;
        colors[Z5] = 0xff999999;
        colors[b6] = 0xff6d6d72;
        colors[c8] = 0x88ffffff;
        colors[d8] = 0xffffffff;
        colors[e8] = 0xffffffff;
        colors[g6] = 0xff222222;
        colors[i6] = 0xff8a8a8a;
        colors[l6] = 0xff3a8fd0;
        colors[C6] = 0xff959595;
        colors[I5] = 0xff527da3;
        colors[K5] = 0xffdbdbdb;
        colors[L5] = 0xff37a9f0;
        colors[O6] = 0xffd9434b;
        colors[Q7] = 0xff527da3;
        colors[R7] = 0x22ffffff;
        colors[f6] = 0xff6d6d72;
        colors[h6] = 0xff979797;
        colors[j6] = 0xff2678b6;
        colors[k6] = 0x3362a9e3;
        colors[ug] = 0xff50a8eb;
        colors[vg] = 0xff439bde;
        colors[wg] = 0xff9ba5ae;
        colors[xg] = 0xffffffff;
        colors[KEY_IMAGE_VIEW_ICON] = 0xff8a8a8a;
        colors[KEY_CHECK_ICON] = 0xff3a8fd0;
        colors[KEY_HALF_CHECK_ICON] = 0xff8a8a8a;
        colors[KEY_TITLE_TEXT] = 0xff222222;
        colors[KEY_SUBTITLE_TEXT] = 0xff8a8a8a;
        colors[KEY_SUMMARY_TEXT] = 0xff222222;
        colors[KEY_DESCRIPTION_TEXT] = 0xff8a8a8a;
        colors[KEY_BADGE_BACKGROUND] = 0xff4fae4e;
    }

    /** Divider paint of the lists. */
    public static final Paint m0 = new Paint();

    static {
        m0.setColor(colors[J5]);
        m0.setStrokeWidth(1);
    }

    /** The list divider under the channel list's name. */
    public static final Paint PAINT_DIVIDER = m0;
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

    /** The current colour of the key's slot, under its full name. */
    public static int getColor(int key) {
        return D1(key);
    }

    /** Gives the key's slot a new colour, as the theme editor does. */
    public static void setColor(int key, int color) {
        colors[key] = color;
    }

    /** The current colour of the key's slot. */
    public static int D1(int key) {
        return colors[key];
    }

    /** Gives colours for keys in place of the theme's. */
    public interface ResourcesProvider {
        int getColor(int key);
    }
}
