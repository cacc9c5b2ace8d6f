/*
 * Packages a Surface and the SurfaceTexture paired with it into a Runnable, so the static
 * Camera2CameraImpl.releaseSurface can run later on whichever executor the task is handed to.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases a surface and its surface texture.
 */
public final class SurfaceReleaseTask implements Runnable {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaseTask(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.releaseSurface(surface, surfaceTexture);
    }
}
