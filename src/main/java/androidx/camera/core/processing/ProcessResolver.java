/*
 * Resolver for CallbackToFutureAdapter: the adapter calls attachCompleter as it builds the future,
 * and this passes the processor and request from the constructor, with that future's completer, to
 * the static postProcess, whose result becomes the tag.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands one request's completer to InternalImageProcessor.postProcess.
 */
public final class ProcessResolver implements CallbackToFutureAdapter.Resolver {
    public final InternalImageProcessor a;
    public final ImageProcessor.Request b;

    public ProcessResolver(InternalImageProcessor internalImageProcessor, ImageProcessor.Request request) {
        this.a = internalImageProcessor;
        this.b = request;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return InternalImageProcessor.postProcess(this.a, this.b, completer);
    }
}
