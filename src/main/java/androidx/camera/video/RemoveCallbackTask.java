package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

/**
 * Runs SurfaceUpdateCallback.removeCallback with the captured callback and builder.
 */
public final class RemoveCallbackTask implements Runnable {
    public final SurfaceUpdateCallback m;
    public final SessionConfig.Builder n;

    public RemoveCallbackTask(SurfaceUpdateCallback callback, SessionConfig.Builder builder) {
        this.m = callback;
        this.n = builder;
    }

    @Override
    public final void run() {
        SurfaceUpdateCallback.removeCallback(this.m, this.n);
    }
}
