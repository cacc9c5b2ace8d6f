package androidx.camera.camera2.internal;

/**
 * Defers ProcessingCaptureSession.d for one session. Compare q1_2, which calls b.
 */
public final class r1_2 implements Runnable {
    public final ProcessingCaptureSession m;

    public r1_2(ProcessingCaptureSession processingcapturesession) {
        m = processingcapturesession;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.d(m);
    }
}
