package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs VideoCapture.cancelSurfaceUpdate with the captured flag, builder and callback.
 */
public final class SurfaceUpdateCanceller implements Runnable {
    public final AtomicBoolean m;
    public final SessionConfig.Builder n;
    public final CameraCaptureCallback o;

    public SurfaceUpdateCanceller(AtomicBoolean done, SessionConfig.Builder builder, CameraCaptureCallback callback) {
        this.m = done;
        this.n = builder;
        this.o = callback;
    }

    @Override
    public final void run() {
        VideoCapture.cancelSurfaceUpdate(this.m, this.n, this.o);
    }
}
