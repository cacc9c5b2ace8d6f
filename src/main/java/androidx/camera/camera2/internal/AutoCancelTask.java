package androidx.camera.camera2.internal;

/**
 * Posted for the focus action's auto-cancel time; hands it to the control's executor.
 */
public final class AutoCancelTask implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long token;

    public AutoCancelTask(FocusMeteringControl focusMeteringControl, long token) {
        this.focusControl = focusMeteringControl;
        this.token = token;
    }

    @Override
    public void run() {
        FocusMeteringControl.onAutoCancel(this.focusControl, this.token);
    }
}
