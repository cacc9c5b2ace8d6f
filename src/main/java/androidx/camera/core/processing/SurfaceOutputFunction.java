/*
 * Adapts SurfaceEdge.createSurfaceOutput to the AsyncFunction interface. The constructor fixes
 * every argument except the Surface, and apply supplies that last one from its input. Chained
 * after a future that yields a Surface, it builds the output only once that Surface exists. The
 * future it returns comes straight from createSurfaceOutput.
 */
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
    public final SurfaceEdge edge;
    public final SurfaceEdge.SettableSurface surface;
    public final int format;
    public final Size size;
    public final Rect crop;
    public final int rotation;
    public final boolean mirroring;
    public final CameraInternal camera;

    public SurfaceOutputFunction(SurfaceEdge surfaceEdge, SurfaceEdge.SettableSurface settableSurface, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirroring, CameraInternal cameraInternal) {
        this.edge = surfaceEdge;
        this.surface = settableSurface;
        this.format = format;
        this.size = size;
        this.crop = cropRect;
        this.rotation = rotationDegrees;
        this.mirroring = mirroring;
        this.camera = cameraInternal;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input is cast to Surface, so a value of another type throws ClassCastException,
        // while null passes through the cast unchanged.
        return SurfaceEdge.createSurfaceOutput(this.edge, this.surface, this.format, this.size, this.crop, this.rotation, this.mirroring, this.camera, (Surface) obj);
    }
}
