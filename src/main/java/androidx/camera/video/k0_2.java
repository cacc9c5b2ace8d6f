package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs VideoCapture.b with the captured flag, builder and callback.
 */
public final class k0_2 implements Runnable {
    /**
     * Holds the flag object itself, so a change made elsewhere before run is seen here.
     */
    public final AtomicBoolean m;
    public final SessionConfig.Builder n;
    public final CameraCaptureCallback o;

    public k0_2(AtomicBoolean flag, SessionConfig.Builder builder, CameraCaptureCallback callback) {
        this.m = flag;
        this.n = builder;
        this.o = callback;
    }

    @Override
    public final void run() {
        VideoCapture.b(this.m, this.n, this.o);
    }
}
