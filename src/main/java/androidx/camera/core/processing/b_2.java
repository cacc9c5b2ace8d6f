package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Consumer for a SurfaceRequest result. It keeps the SurfaceTexture and Surface that were handed
 * out, so DefaultSurfaceProcessor.d receives them with the outcome.
 */
public final class b_2 implements Consumer {
    public final DefaultSurfaceProcessor a;
    public final SurfaceTexture b;
    public final Surface c;

    public b_2(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.a = defaultSurfaceProcessor;
        this.b = surfaceTexture;
        this.c = surface;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a SurfaceRequest.Result throws ClassCastException.
        DefaultSurfaceProcessor.d(this.a, this.b, this.c, (SurfaceRequest.Result) obj);
    }
}
