package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver for a focus-metering request. The action and timeout are fixed at construction, and the
 * adapter adds the completer when it builds the future.
 */
public final class FocusMeteringAttacher implements CallbackToFutureAdapter.Resolver {

    public final FocusMeteringControl focusControl;
    public final FocusMeteringAction action;
    public final long timeoutMs;

    public FocusMeteringAttacher(FocusMeteringControl focusMeteringControl, FocusMeteringAction focusMeteringAction, long timeoutMs) {
        this.focusControl = focusMeteringControl;
        this.action = focusMeteringAction;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return FocusMeteringControl.attachStart(this.focusControl, this.action, this.timeoutMs, completer);
    }
}
