package androidx.camera.camera2.internal;

/**
 * Runnable that passes the control and a nanosecond timeout, fixed at construction, to
 * FocusMeteringControl.g.
 */
public final class FocusMeteringTimedTaskG implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long timeoutNanos;

    public FocusMeteringTimedTaskG(FocusMeteringControl focusMeteringControl, long timeoutNanos) {
        this.focusControl = focusMeteringControl;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public void run() {
        FocusMeteringControl.g(this.focusControl, this.timeoutNanos);
    }
}
