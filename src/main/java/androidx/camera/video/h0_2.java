package androidx.camera.video;

/**
 * Runs VideoCapture.e for the captured capture.
 */
public final class h0_2 implements Runnable {
    public final VideoCapture m;

    public h0_2(VideoCapture capture) {
        this.m = capture;
    }

    @Override
    public final void run() {
        VideoCapture.e(this.m);
    }
}
