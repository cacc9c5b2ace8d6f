package org.telegram.ui;

import android.animation.AnimatorSet;

/** Starts an animator set when it runs. */
public class k13 implements Runnable {

    private final AnimatorSet animatorSet;

    public k13(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void run() {
        animatorSet.start();
    }
}
