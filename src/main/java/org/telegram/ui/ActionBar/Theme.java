package org.telegram.ui.ActionBar;

import android.graphics.Paint;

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
    }

    /** Divider paint of the lists. */
    public static final Paint m0 = new Paint();

    static {
        m0.setColor(colors[J5]);
        m0.setStrokeWidth(1);
    }

    /** Gives the key's slot a new colour, as the theme editor does. */
    public static void setColor(int key, int color) {
        colors[key] = color;
    }

    /** The current colour of the key's slot. */
    public static int D1(int key) {
        return colors[key];
    }
}
