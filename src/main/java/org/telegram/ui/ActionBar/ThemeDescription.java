package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Says which part of a view (or of its cells of the given classes) takes the colour of a theme key. */
public class ThemeDescription {

    public static final int q = 1;
    public static final int F = 1 << 1;
    public static final int w = 1 << 2;
    public static final int x = 1 << 3;
    public static final int y = 1 << 4;
    public static final int V = 1 << 5;
    public static final int U = 1 << 6;
    public static final int t = 1 << 7;
    public static final int FLAG_FASTSCROLL = 1 << 8;
    public static final int v = 1 << 9;
    public static final int u = 1 << 10;
    public static final int s = 1 << 11;
    public static final int B = 1 << 12;
    public static final int G = 1 << 13;
    public static final int H = 1 << 14;
    public static final int N = 1 << 15;
    // The same flags under the names the channel list uses.
    public static final int FLAG_BACKGROUND = u;
    public static final int FLAG_TEXTCOLOR = q;
    public static final int FLAG_SELECTOR = F;
    public static final int FLAG_LINKCOLOR = w;
    public static final int FLAG_IMAGECOLOR = x;
    public static final int FLAG_DRAWABLESELECTEDSTATE = y;
    public static final int FLAG_SEARCH = s;
    public static final int FLAG_GLOWCOLOR = B;

    public interface ThemeDescriptionDelegate {
        void didSetColor();
    }

    // No theme editor reads the descriptions here, so nothing of them is kept.
    public ThemeDescription(View view, int flags, Class[] classes, Paint paint, Drawable[] drawables, ThemeDescriptionDelegate themeDescriptionDelegate, int key) {
    }

    public ThemeDescription(View view, int flags, Class[] classes, String[] classesFields, Paint[] paint, Drawable[] drawables, ThemeDescriptionDelegate themeDescriptionDelegate, int key) {
    }
}
