package org.telegram.ui;

import android.view.MotionEvent;
import android.view.View;

/** Takes every touch of the screen while a view drags something across it (a dragged preview). */
public class r6_2 {

    private static r6_2 active;
    private final View target;

    public r6_2(View target) {
        this.target = target;
    }

    /** Routes all touches to the target until the finger lifts. */
    public static void start(View target) {
        active = new r6_2(target);
    }

    public static boolean d() {
        return active != null;
    }

    public static r6_2 c() {
        return active;
    }

    public void e(MotionEvent event) {
        target.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            active = null;
        }
    }
}
