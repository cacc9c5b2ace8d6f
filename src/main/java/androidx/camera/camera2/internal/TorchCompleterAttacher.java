package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer from the adapter to TorchControl.c, along with the torch
 * on/off state captured at construction.
 */
public final class TorchCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final TorchControl torchControl;
    public final boolean enabled;

    public TorchCompleterAttacher(TorchControl torchControl, boolean enabled) {
        this.torchControl = torchControl;
        this.enabled = enabled;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return TorchControl.c(this.torchControl, this.enabled, completer);
    }
}
