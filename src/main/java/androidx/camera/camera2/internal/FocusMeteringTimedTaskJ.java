package androidx.camera.camera2.internal;

/**
 * Runnable that passes the control and a nanosecond timeout, fixed at construction, to
 * FocusMeteringControl.j.
 */
public final class FocusMeteringTimedTaskJ implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long timeoutNanos;

    public FocusMeteringTimedTaskJ(FocusMeteringControl focusMeteringControl, long timeoutNanos) {
        this.focusControl = focusMeteringControl;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public void run() {
        FocusMeteringControl.j(this.focusControl, this.timeoutNanos);
    }
}
