package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Defers ProcessingCaptureSession$2.a for one capture config until run.
 */
public final class u1_2 implements Runnable {
    public final CaptureConfig m;

    public u1_2(CaptureConfig captureconfig) {
        m = captureconfig;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession$2.a(m);
    }
}
