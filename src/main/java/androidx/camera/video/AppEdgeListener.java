package androidx.camera.video;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Runs VideoCapture.onAppEdgeInvalidated with the captured capture, edge, camera, config, timebase.
 */
public final class AppEdgeListener implements Runnable {
    public final VideoCapture m;
    public final SurfaceEdge n;
    public final CameraInternal o;
    public final VideoCaptureConfig p;
    public final Timebase q;

    public AppEdgeListener(VideoCapture videoCapture, SurfaceEdge surfaceEdge, CameraInternal cameraInternal, VideoCaptureConfig videoCaptureConfig, Timebase timebase) {
        this.m = videoCapture;
        this.n = surfaceEdge;
        this.o = cameraInternal;
        this.p = videoCaptureConfig;
        this.q = timebase;
    }

    @Override
    public final void run() {
        VideoCapture.onAppEdgeInvalidated(this.m, this.n, this.o, this.p, this.q);
    }
}
