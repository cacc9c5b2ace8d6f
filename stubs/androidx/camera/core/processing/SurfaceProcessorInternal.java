package androidx.camera.core.processing;

import androidx.camera.core.SurfaceProcessor;

/** Camera library replacement: a SurfaceProcessor the camera side can release. */
public interface SurfaceProcessorInternal extends SurfaceProcessor {
    void release();
}
