package androidx.camera.camera2.internal;

/**
 * Posted for the focus action's timeout; hands it to the control's executor.
 */
public final class FocusTimeoutTask implements Runnable {

    public final FocusMeteringControl focusControl;
    public final long token;

    public FocusTimeoutTask(FocusMeteringControl focusMeteringControl, long token) {
        this.focusControl = focusMeteringControl;
        this.token = token;
    }

    @Override
    public void run() {
        FocusMeteringControl.onFocusTimeout(this.focusControl, this.token);
    }
}
