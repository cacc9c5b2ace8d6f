package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that turns the torch on or off.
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
        return TorchControl.attachTorch(this.torchControl, this.enabled, completer);
    }
}
