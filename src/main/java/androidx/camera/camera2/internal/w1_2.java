package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Defers ProcessingCaptureSession$3.a for one capture config until run.
 */
public final class w1_2 implements Runnable {
    public final CaptureConfig m;

    public w1_2(CaptureConfig captureconfig) {
        m = captureconfig;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession$3.a(m);
    }
}
