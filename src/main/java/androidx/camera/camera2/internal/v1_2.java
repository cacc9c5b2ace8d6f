package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Like u1_2, but forwards the capture config to ProcessingCaptureSession$2.b.
 */
public final class v1_2 implements Runnable {
    public final CaptureConfig m;

    public v1_2(CaptureConfig captureconfig) {
        m = captureconfig;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession$2.b(m);
    }
}
