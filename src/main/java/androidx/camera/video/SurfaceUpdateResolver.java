/*
 * When CallbackToFutureAdapter creates its future, attachCompleter passes the capture and
 * SessionConfig.Builder fixed at construction, plus the new completer, to
 * VideoCapture.setupSurfaceUpdate. The builder is held by reference, and the value
 * setupSurfaceUpdate returns becomes the future's debug tag.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer and the captured values to VideoCapture.setupSurfaceUpdate.
 */
public final class SurfaceUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoCapture capture;
    public final SessionConfig.Builder builder;

    public SurfaceUpdateResolver(VideoCapture capture, SessionConfig.Builder builder) {
        this.capture = capture;
        this.builder = builder;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoCapture.setupSurfaceUpdate(this.capture, this.builder, completer);
    }
}
