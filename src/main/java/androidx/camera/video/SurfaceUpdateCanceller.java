/*
 * A Runnable that calls VideoCapture.cancelSurfaceUpdate with an AtomicBoolean, a
 * SessionConfig.Builder and a CameraCaptureCallback fixed at construction. The AtomicBoolean is
 * held by reference, so other code can share the same flag object, and cancelSurfaceUpdate sees
 * its value at run time.
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs VideoCapture.cancelSurfaceUpdate with the captured flag, builder and callback.
 */
public final class SurfaceUpdateCanceller implements Runnable {
    public final AtomicBoolean done;
    public final SessionConfig.Builder builder;
    public final CameraCaptureCallback callback;

    public SurfaceUpdateCanceller(AtomicBoolean done, SessionConfig.Builder builder, CameraCaptureCallback callback) {
        this.done = done;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VideoCapture.cancelSurfaceUpdate(this.done, this.builder, this.callback);
    }
}
