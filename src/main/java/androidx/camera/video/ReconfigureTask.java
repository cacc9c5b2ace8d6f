/*
 * A Runnable that calls Recorder.reconfigure on the recorder fixed at construction, so
 * reconfiguration can be queued and run later.
 */
package androidx.camera.video;

/**
 * Runs Recorder.reconfigure for the captured recorder.
 */
public final class ReconfigureTask implements Runnable {
    public final Recorder recorder;

    public ReconfigureTask(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        Recorder.reconfigure(this.recorder);
    }
}
