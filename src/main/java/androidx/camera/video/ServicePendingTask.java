/*
 * A Runnable that calls tryServicePendingRecording on the recorder given to its constructor, so
 * that call can be posted to an executor.
 */
package androidx.camera.video;

/**
 * Runs tryServicePendingRecording on the captured recorder.
 */
public final class ServicePendingTask implements Runnable {
    public final Recorder recorder;

    public ServicePendingTask(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        this.recorder.tryServicePendingRecording();
    }
}
