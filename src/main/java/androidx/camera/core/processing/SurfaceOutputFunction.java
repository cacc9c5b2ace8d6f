package androidx.camera.core.processing;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * When the Surface is ready, makes the edge's SurfaceOutput in SurfaceEdge.createSurfaceOutput.
 */
public final class SurfaceOutputFunction implements AsyncFunction {
    public final SurfaceEdge a;
    public final SurfaceEdge.SettableSurface b;
    public final int c;
    public final Size d;
    public final Rect e;
    public final int f;
    public final boolean g;
    public final CameraInternal h;

    public SurfaceOutputFunction(SurfaceEdge surfaceEdge, SurfaceEdge.SettableSurface settableSurface, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirroring, CameraInternal cameraInternal) {
        this.a = surfaceEdge;
        this.b = settableSurface;
        this.c = format;
        this.d = size;
        this.e = cropRect;
        this.f = rotationDegrees;
        this.g = mirroring;
        this.h = cameraInternal;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return SurfaceEdge.createSurfaceOutput(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Surface) obj);
    }
}
