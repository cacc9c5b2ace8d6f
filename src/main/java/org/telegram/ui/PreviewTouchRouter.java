package org.telegram.ui;

import android.view.MotionEvent;

/** The router of a dragged preview's touches; no drag in this app starts one, so none is ever active. */
public class PreviewTouchRouter {

    public static boolean isActive() {
        return false;
    }

    public static PreviewTouchRouter current() {
        return null;
    }

    public void onTouchEvent(MotionEvent event) {
    }
}
