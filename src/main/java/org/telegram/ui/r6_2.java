package org.telegram.ui;

import android.view.MotionEvent;

/** The router of a dragged preview's touches; no drag in this app starts one, so none is ever active. */
public class r6_2 {

    public static boolean d() {
        return false;
    }

    public static r6_2 c() {
        return null;
    }

    public void e(MotionEvent event) {
    }
}
