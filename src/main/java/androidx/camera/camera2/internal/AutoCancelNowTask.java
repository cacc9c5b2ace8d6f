package androidx.camera.camera2.internal;

/**
 * Cancels the focus action on the control's executor unless a newer one started.
 */
public final class AutoCancelNowTask implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long token;

    public AutoCancelNowTask(FocusMeteringControl focusMeteringControl, long token) {
        this.focusControl = focusMeteringControl;
        this.token = token;
    }

    @Override
    public void run() {
        FocusMeteringControl.autoCancel(this.focusControl, this.token);
    }
}
