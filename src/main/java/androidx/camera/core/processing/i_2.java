package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that pairs one ImageProcessor.Request with its processor. InternalImageProcessor.b gets
 * the completer, and its return value becomes the future's debug label.
 */
public final class i_2 implements CallbackToFutureAdapter.Resolver {
    public final InternalImageProcessor a;
    public final ImageProcessor.Request b;

    public i_2(InternalImageProcessor internalImageProcessor, ImageProcessor.Request request) {
        this.a = internalImageProcessor;
        this.b = request;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return InternalImageProcessor.b(this.a, this.b, completer);
    }
}
