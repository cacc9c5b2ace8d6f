/*
 * Wraps VideoCapture.onCameraEdgeInvalidated as a Runnable so it can be registered or posted as a
 * callback, and it holds only the VideoCapture given to its constructor.
 */
package androidx.camera.video;

/**
 * Runs VideoCapture.onCameraEdgeInvalidated for the captured capture.
 */
public final class CameraEdgeListener implements Runnable {
    public final VideoCapture capture;

    public CameraEdgeListener(VideoCapture capture) {
        this.capture = capture;
    }

    @Override
    public final void run() {
        VideoCapture.onCameraEdgeInvalidated(this.capture);
    }
}
