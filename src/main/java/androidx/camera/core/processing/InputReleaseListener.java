/*
 * A Consumer of SurfaceRequest.Result: each accept forwards the processor, SurfaceTexture and
 * Surface given to the constructor, plus the received result, to the static releaseInputSurface.
 */
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Passes the input's SurfaceTexture and Surface to DefaultSurfaceProcessor.releaseInputSurface.
 */
public final class InputReleaseListener implements Consumer {
    public final DefaultSurfaceProcessor a;
    public final SurfaceTexture b;
    public final Surface c;

    public InputReleaseListener(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.a = defaultSurfaceProcessor;
        this.b = surfaceTexture;
        this.c = surface;
    }

    @Override
    public final void accept(Object obj) {
        // The constructor takes the SurfaceTexture before the Surface and this call keeps that
        // order; the argument must be a SurfaceRequest.Result or null, or the cast throws.
        DefaultSurfaceProcessor.releaseInputSurface(this.a, this.b, this.c, (SurfaceRequest.Result) obj);
    }
}
