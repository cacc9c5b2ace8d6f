package org.telegram.ui;

import android.animation.AnimatorSet;

/** Starts an animator set when it runs. */
public record AnimatorStartTask(AnimatorSet animatorSet) implements Runnable {

    @Override
    public void run() {
        animatorSet.start();
    }
}
