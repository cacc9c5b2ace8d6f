package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Tells a trigger config's callbacks that the processor's trigger completed.
 */
public final class TriggerCompletedTask implements Runnable {
    public final CaptureConfig config;

    public TriggerCompletedTask(CaptureConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        ProcessorTriggerCallback.completed(config);
    }
}
