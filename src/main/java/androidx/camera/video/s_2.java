package androidx.camera.video;

/**
 * Runs tryServicePendingRecording on the captured recorder.
 */
public final class s_2 implements Runnable {
    public final Recorder m;

    public s_2(Recorder recorder) {
        this.m = recorder;
    }

    @Override
    public final void run() {
        this.m.tryServicePendingRecording();
    }
}
