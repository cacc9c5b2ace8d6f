package org.telegram.ui;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/** Grows a chart's bars to their new heights. */
public class ChartAnimator {

    /** A bar: its value and drawn height, in pixels. */
    static class Bar {
        float value;
        boolean visible;
        float height;
    }

    static ValueAnimator animate(ArrayList<Bar> bars, float scale) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        animator.addUpdateListener(new ChartAnimationListener(bars, scale));
        animator.start();
        return animator;
    }

    static void applyScale(ArrayList items, float scale, ValueAnimator animator) {
        for (Object item : items) {
            Bar bar = (Bar) item;
            bar.height = bar.visible ? bar.value * scale * animator.getAnimatedFraction() : 0;
        }
    }
}
