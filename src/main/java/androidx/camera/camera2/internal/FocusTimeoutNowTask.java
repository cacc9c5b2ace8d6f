package androidx.camera.camera2.internal;

/**
 * Ends a timed-out focus action on the control's executor unless a newer one started.
 */
public final class FocusTimeoutNowTask implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long token;

    public FocusTimeoutNowTask(FocusMeteringControl focusMeteringControl, long token) {
        this.focusControl = focusMeteringControl;
        this.token = token;
    }

    @Override
    public void run() {
        FocusMeteringControl.focusTimeout(this.focusControl, this.token);
    }
}
