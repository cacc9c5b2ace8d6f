package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Tells a capture config's callbacks that the processor's capture completed.
 */
public final class CaptureCompletedTask implements Runnable {
    public final CaptureConfig config;

    public CaptureCompletedTask(CaptureConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        ProcessorCaptureCallback.completed(config);
    }
}
