package androidx.camera.video;

/**
 * Runs Recorder.reconfigure for the captured recorder.
 */
public final class ReconfigureTask implements Runnable {
    public final Recorder m;

    public ReconfigureTask(Recorder recorder) {
        this.m = recorder;
    }

    @Override
    public final void run() {
        Recorder.reconfigure(this.m);
    }
}
