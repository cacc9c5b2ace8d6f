package androidx.camera.video;

/**
 * Runs VideoCapture.onCameraEdgeInvalidated for the captured capture.
 */
public final class CameraEdgeListener implements Runnable {
    public final VideoCapture m;

    public CameraEdgeListener(VideoCapture capture) {
        this.m = capture;
    }

    @Override
    public final void run() {
        VideoCapture.onCameraEdgeInvalidated(this.m);
    }
}
