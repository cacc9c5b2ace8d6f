package androidx.camera.video;

/**
 * Runs tryServicePendingRecording on the captured recorder.
 */
public final class ServicePendingTask implements Runnable {
    public final Recorder m;

    public ServicePendingTask(Recorder recorder) {
        this.m = recorder;
    }

    @Override
    public final void run() {
        this.m.tryServicePendingRecording();
    }
}
