package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Holds a Surface and its SurfaceTexture so both reach CameraUseCaseAdapter.b together with the
 * request result.
 */
public final class b_2 implements Consumer {
    public final Surface a;
    public final SurfaceTexture b;

    public b_2(Surface surface, SurfaceTexture surfaceTexture) {
        this.a = surface;
        this.b = surfaceTexture;
    }

    @Override
    public final void accept(Object obj) {
        CameraUseCaseAdapter.b(this.a, this.b, (SurfaceRequest.Result) obj);
    }
}
