package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Like w1_2, but forwards to ProcessingCaptureSession$3.b.
 */
public final class x1_2 implements Runnable {
    public final CaptureConfig m;

    public x1_2(CaptureConfig captureconfig) {
        m = captureconfig;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession$3.b(m);
    }
}
