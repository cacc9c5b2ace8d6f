package androidx.camera.camera2.internal;

/**
 * Defers ProcessingCaptureSession.b for one session to whichever executor runs this.
 */
public final class q1_2 implements Runnable {
    public final ProcessingCaptureSession m;

    public q1_2(ProcessingCaptureSession processingcapturesession) {
        m = processingcapturesession;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.b(m);
    }
}
