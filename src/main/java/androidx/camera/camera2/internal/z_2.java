package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Defers Camera2CameraImpl.n with a surface and a surface texture until run.
 */
public final class z_2 implements Runnable {
    public final Surface m;
    public final SurfaceTexture n;

    public z_2(Surface surface, SurfaceTexture surfacetexture) {
        m = surface;
        n = surfacetexture;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.n(m, n);
    }
}
