/*
 * Runnable form of the static InternalImageProcessor.process: the processor, completer and request
 * are fixed at construction so the call can be posted to an executor; the constructor takes the
 * completer before the request, matching process.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runs InternalImageProcessor.process with the captured request and its completer.
 */
public final class ProcessTask implements Runnable {
    public final InternalImageProcessor m;
    public final CallbackToFutureAdapter.Completer n;
    public final ImageProcessor.Request o;

    public ProcessTask(InternalImageProcessor internalImageProcessor, CallbackToFutureAdapter.Completer completer, ImageProcessor.Request request) {
        this.m = internalImageProcessor;
        this.n = completer;
        this.o = request;
    }

    @Override
    public final void run() {
        InternalImageProcessor.process(this.m, this.n, this.o);
    }
}
