/*
 * Holds a control, a completer, a focus-metering action and a timeout until run. run passes all
 * four, in that order, to FocusMeteringControl.start on the executing thread.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Starts a focus-metering action on the control's executor.
 */
public final class FocusStartTask implements Runnable {
    public final FocusMeteringControl control;
    public final CallbackToFutureAdapter.Completer completer;
    public final FocusMeteringAction action;
    /**
     * Passed through exactly as given, because this class neither checks nor converts the value.
     */
    public final long timeoutMs;

    public FocusStartTask(FocusMeteringControl control, CallbackToFutureAdapter.Completer completer, FocusMeteringAction action, long timeoutMs) {
        this.control = control;
        this.completer = completer;
        this.action = action;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        // The completer is handed on untouched, so the caller's future depends entirely on start
        // to finish it.
        FocusMeteringControl.start(control, completer, action, timeoutMs);
    }
}
