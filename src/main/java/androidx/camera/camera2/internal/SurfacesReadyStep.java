/*
 * Serves as an AsyncFunction link in a future chain: once the preceding future yields its list,
 * apply passes that list to the static surfacesReady, together with the session and surface list
 * captured here.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Passes the surfaces on once they are ready.
 */
public final class SurfacesReadyStep implements AsyncFunction {
    public final SynchronizedCaptureSessionBaseImpl session;
    public final List surfaces;

    public SurfacesReadyStep(SynchronizedCaptureSessionBaseImpl session, List surfaces) {
        this.session = session;
        this.surfaces = surfaces;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input is cast to List, so the preceding future must produce a List or null, or a
        // ClassCastException is thrown.
        return SynchronizedCaptureSessionBaseImpl.surfacesReady(session, surfaces, (List) obj);
    }
}
