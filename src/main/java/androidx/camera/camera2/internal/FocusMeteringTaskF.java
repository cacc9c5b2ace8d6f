package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that hands the control and a pending future's completer to FocusMeteringControl.f when
 * run.
 */
public final class FocusMeteringTaskF implements Runnable {

    public final FocusMeteringControl focusControl;
    public final CallbackToFutureAdapter.Completer completer;

    public FocusMeteringTaskF(FocusMeteringControl focusMeteringControl, CallbackToFutureAdapter.Completer completer) {
        this.focusControl = focusMeteringControl;
        this.completer = completer;
    }

    @Override
    public void run() {
        FocusMeteringControl.f(this.focusControl, this.completer);
    }
}
