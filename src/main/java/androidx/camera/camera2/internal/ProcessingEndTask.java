package androidx.camera.camera2.internal;

/**
 * Ends the processor's session and closes the capture session.
 */
public final class ProcessingEndTask implements Runnable {
    public final ProcessingCaptureSession session;

    public ProcessingEndTask(ProcessingCaptureSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.end(session);
    }
}
