package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer supplied by the adapter to FocusMeteringControl.b and returns
 * b's result.
 */
public final class FocusMeteringCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final FocusMeteringControl focusControl;

    public FocusMeteringCompleterAttacher(FocusMeteringControl focusMeteringControl) {
        this.focusControl = focusMeteringControl;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return FocusMeteringControl.b(this.focusControl, completer);
    }
}
