package androidx.camera.video;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Bundles five values for VideoCapture.d so the call can run later, on whatever executor receives
 * this task.
 */
public final class j0_2 implements Runnable {
    public final VideoCapture m;
    public final SurfaceEdge n;
    public final CameraInternal o;
    public final VideoCaptureConfig p;
    public final Timebase q;

    public j0_2(VideoCapture videoCapture, SurfaceEdge surfaceEdge, CameraInternal cameraInternal, VideoCaptureConfig videoCaptureConfig, Timebase timebase) {
        this.m = videoCapture;
        this.n = surfaceEdge;
        this.o = cameraInternal;
        this.p = videoCaptureConfig;
        this.q = timebase;
    }

    @Override
    public final void run() {
        // The order is capture, edge, camera, config, timebase, matching the constructor. A swap
        // would pass values to the wrong parameters.
        VideoCapture.d(this.m, this.n, this.o, this.p, this.q);
    }
}
