package androidx.camera.video;

/**
 * Runs Recorder.c for the captured recorder.
 */
public final class t_2 implements Runnable {
    public final Recorder m;

    public t_2(Recorder recorder) {
        this.m = recorder;
    }

    @Override
    public final void run() {
        Recorder.c(this.m);
    }
}
