package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

/** Camera library replacement: the consumer of a VideoCapture's frames (the Recorder). */
public interface VideoOutput {
    /** Whether the camera streams frames to the output. */
    enum SourceState {
        ACTIVE_STREAMING,
        INACTIVE
    }

    void onSurfaceRequested(SurfaceRequest request, Timebase timebase);

    void onSourceStateChanged(SourceState sourceState);

    MediaSpec getMediaSpec();
}
