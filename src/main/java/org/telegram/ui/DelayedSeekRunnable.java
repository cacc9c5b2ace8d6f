package org.telegram.ui;

/** Applies the picker's value a moment after the wheel turned to it. */
final class DelayedSeekRunnable implements Runnable {

    final DelayedSeekCallback target;
    final int value;

    DelayedSeekRunnable(DelayedSeekCallback target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        DelayedSeekCallback.forwardApply(target, value);
    }
}
