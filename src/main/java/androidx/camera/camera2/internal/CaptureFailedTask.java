package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Tells a capture config's callbacks that the processor's capture failed.
 */
public final class CaptureFailedTask implements Runnable {
    public final CaptureConfig config;

    public CaptureFailedTask(CaptureConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        ProcessorCaptureCallback.failed(config);
    }
}
