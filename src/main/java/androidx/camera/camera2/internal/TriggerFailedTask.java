package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Tells a trigger config's callbacks that the processor's trigger failed.
 */
public final class TriggerFailedTask implements Runnable {
    public final CaptureConfig config;

    public TriggerFailedTask(CaptureConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        ProcessorTriggerCallback.failed(config);
    }
}
