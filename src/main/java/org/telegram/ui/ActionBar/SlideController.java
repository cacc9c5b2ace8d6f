package org.telegram.ui.ActionBar;

import android.view.View;

/** Slides a view up out of sight, then tells its listener. */
public class SlideController {
    public interface Listener {
        void onFinished();
    }

    public static void slideOut(View view, Listener listener) {
        view.animate().translationY(-view.getHeight()).setDuration(200).withEndAction(listener::onFinished);
    }
}
