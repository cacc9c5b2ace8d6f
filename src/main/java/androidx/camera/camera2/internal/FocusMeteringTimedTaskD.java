package androidx.camera.camera2.internal;

/**
 * Runnable that passes the control and a nanosecond timeout, fixed at construction, to
 * FocusMeteringControl.d.
 */
public final class FocusMeteringTimedTaskD implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long timeoutNanos;

    public FocusMeteringTimedTaskD(FocusMeteringControl focusMeteringControl, long timeoutNanos) {
        this.focusControl = focusMeteringControl;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public void run() {
        FocusMeteringControl.d(this.focusControl, this.timeoutNanos);
    }
}
