package androidx.camera.camera2.internal;

/**
 * Runnable that passes the control and a nanosecond timeout, fixed at construction, to
 * FocusMeteringControl.c.
 */
public final class FocusMeteringTimedTaskC implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long timeoutNanos;

    public FocusMeteringTimedTaskC(FocusMeteringControl focusMeteringControl, long timeoutNanos) {
        this.focusControl = focusMeteringControl;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public void run() {
        FocusMeteringControl.c(this.focusControl, this.timeoutNanos);
    }
}
