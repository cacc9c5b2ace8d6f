package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Releases the captured Surface and SurfaceTexture through CameraUseCaseAdapter.releaseSurface.
 */
public final class SurfaceReleaser implements Consumer {
    public final Surface a;
    public final SurfaceTexture b;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.a = surface;
        this.b = surfaceTexture;
    }

    @Override
    public final void accept(Object obj) {
        CameraUseCaseAdapter.releaseSurface(this.a, this.b, (SurfaceRequest.Result) obj);
    }
}
