/*
 * Defers a call to VideoCapture.onAppEdgeInvalidated: the five arguments are fixed when the
 * listener is built, and run passes them unchanged each time it is invoked. The fields are final,
 * so a listener built for one edge and config keeps reporting those same objects even if the
 * caller later builds others.
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Runs VideoCapture.onAppEdgeInvalidated with the captured capture, edge, camera, config, timebase.
 */
public final class AppEdgeListener implements Runnable {
    public final VideoCapture capture;
    public final SurfaceEdge edge;
    public final CameraInternal camera;
    public final VideoCaptureConfig config;
    public final Timebase timebase;

    public AppEdgeListener(VideoCapture videoCapture, SurfaceEdge surfaceEdge, CameraInternal cameraInternal, VideoCaptureConfig videoCaptureConfig, Timebase timebase) {
        this.capture = videoCapture;
        this.edge = surfaceEdge;
        this.camera = cameraInternal;
        this.config = videoCaptureConfig;
        this.timebase = timebase;
    }

    @Override
    public final void run() {
        VideoCapture.onAppEdgeInvalidated(this.capture, this.edge, this.camera, this.config, this.timebase);
    }
}
