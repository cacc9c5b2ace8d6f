package org.telegram.ui;

/** Applies the picker's value a moment after the wheel turned to it. */
record DelayedSeekRunnable(DelayedSeekCallback target, int value) implements Runnable {

    @Override
    public void run() {
        DelayedSeekCallback.forwardApply(target, value);
    }
}
