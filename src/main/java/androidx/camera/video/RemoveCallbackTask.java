/*
 * A Runnable that later calls SurfaceUpdateCallback.removeCallback with the callback and
 * SessionConfig.Builder fixed at construction. The builder is held by reference, so the call sees
 * its state at run time, not at construction.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

/**
 * Runs SurfaceUpdateCallback.removeCallback with the captured callback and builder.
 */
public final class RemoveCallbackTask implements Runnable {
    public final SurfaceUpdateCallback callback;
    public final SessionConfig.Builder builder;

    public RemoveCallbackTask(SurfaceUpdateCallback callback, SessionConfig.Builder builder) {
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public final void run() {
        SurfaceUpdateCallback.removeCallback(this.callback, this.builder);
    }
}
