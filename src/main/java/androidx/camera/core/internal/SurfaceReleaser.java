/*
 * A Consumer of a SurfaceRequest.Result: when the result arrives, accept casts it and calls
 * CameraUseCaseAdapter.releaseSurface with the Surface and SurfaceTexture captured at
 * construction.
 */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Releases the captured Surface and SurfaceTexture through CameraUseCaseAdapter.releaseSurface.
 */
public final class SurfaceReleaser implements Consumer {
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.texture = surfaceTexture;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a SurfaceRequest.Result or null fails the cast with
        // ClassCastException.
        CameraUseCaseAdapter.releaseSurface(this.surface, this.texture, (SurfaceRequest.Result) obj);
    }
}
