package androidx.camera.camera2.internal;

/**
 * Deinitializes the session processor once the session is released.
 */
public final class ProcessorDeInitTask implements Runnable {
    public final ProcessingCaptureSession session;

    public ProcessorDeInitTask(ProcessingCaptureSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.deInit(session);
    }
}
