package org.telegram.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.Window;

/** Tints a window's navigation bar, fading from its colour to the new one. */
public class WindowOwner {

    final Window window;
    ValueAnimator navigationBarAnimator;

    WindowOwner(Window window) {
        this.window = window;
    }

    void setNavigationBarColor(int color) {
        if (navigationBarAnimator != null) {
            navigationBarAnimator.cancel();
        }
        navigationBarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), window.getNavigationBarColor(), color);
        navigationBarAnimator.setDuration(200);
        navigationBarAnimator.addUpdateListener(a -> window.setNavigationBarColor((Integer) a.getAnimatedValue()));
        navigationBarAnimator.addListener(new NavigationBarColorAnimatorListener(this, window, color));
        navigationBarAnimator.start();
    }
}
