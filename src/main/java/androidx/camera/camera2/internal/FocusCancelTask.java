/*
 * Runnable that pairs a control with a completer. run passes both to FocusMeteringControl.cancel
 * on the executing thread.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Cancels focus and metering on the control's executor.
 */
public final class FocusCancelTask implements Runnable {

    public final FocusMeteringControl focusControl;
    /**
     * Held by reference so that cancel can finish the caller's future. Nothing in this class sets
     * it.
     */
    public final CallbackToFutureAdapter.Completer completer;

    public FocusCancelTask(FocusMeteringControl focusMeteringControl, CallbackToFutureAdapter.Completer completer) {
        this.focusControl = focusMeteringControl;
        this.completer = completer;
    }

    @Override
    public void run() {
        FocusMeteringControl.cancel(this.focusControl, this.completer);
    }
}
