/*
 * Resolver for CallbackToFutureAdapter that gives the new completer, together with the control, to
 * FocusMeteringControl.attachCancel.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that cancels focus and metering.
 */
public final class FocusCancelAttacher implements CallbackToFutureAdapter.Resolver {

    public final FocusMeteringControl focusControl;

    public FocusCancelAttacher(FocusMeteringControl focusMeteringControl) {
        this.focusControl = focusMeteringControl;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return FocusMeteringControl.attachCancel(this.focusControl, completer);
    }
}
