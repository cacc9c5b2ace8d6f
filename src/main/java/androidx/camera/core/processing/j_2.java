package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Carries the processor, the request and that request's completer onto an executor, then calls
 * InternalImageProcessor.a with all three.
 */
public final class j_2 implements Runnable {
    public final InternalImageProcessor m;
    public final CallbackToFutureAdapter.Completer n;
    public final ImageProcessor.Request o;

    public j_2(InternalImageProcessor internalImageProcessor, CallbackToFutureAdapter.Completer completer, ImageProcessor.Request request) {
        this.m = internalImageProcessor;
        this.n = completer;
        this.o = request;
    }

    @Override
    public final void run() {
        InternalImageProcessor.a(this.m, this.n, this.o);
    }
}
