package org.telegram.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.Window;

/** Tints a window's navigation bar, fading from its colour to the new one. */
public record WindowOwner(Window window) {

    void setNavigationBarColor(int color) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), window.getNavigationBarColor(), color).setDuration(200);
        animator.addUpdateListener(a -> window.setNavigationBarColor((Integer) a.getAnimatedValue()));
        animator.addListener(new NavigationBarColorAnimatorListener(this, window, color));
        animator.start();
    }
}
