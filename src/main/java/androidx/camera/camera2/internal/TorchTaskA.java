package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that passes the control, completer and requested torch state to TorchControl.a. The
 * order differs from c, where the completer comes last.
 */
public final class TorchTaskA implements Runnable {

    public final TorchControl torchControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final boolean enabled;

    public TorchTaskA(TorchControl torchControl, CallbackToFutureAdapter.Completer completer, boolean enabled) {
        this.torchControl = torchControl;
        this.completer = completer;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        TorchControl.a(this.torchControl, this.completer, this.enabled);
    }
}
