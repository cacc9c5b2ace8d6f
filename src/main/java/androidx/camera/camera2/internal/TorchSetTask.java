/*
 * Captures a TorchControl, the completer of the caller's future and the requested on/off flag, so
 * the static TorchControl.setTorch runs with all three later on the executor that receives this
 * Runnable.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Turns the torch on or off on the control's executor.
 */
public final class TorchSetTask implements Runnable {

    public final TorchControl torchControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final boolean enabled;

    public TorchSetTask(TorchControl torchControl, CallbackToFutureAdapter.Completer completer, boolean enabled) {
        this.torchControl = torchControl;
        this.completer = completer;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        TorchControl.setTorch(this.torchControl, this.completer, this.enabled);
    }
}
