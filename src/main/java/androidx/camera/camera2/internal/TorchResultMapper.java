package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;

/**
 * Asks for no further 3A wait once the torch's result came; one shared instance.
 */
public final class TorchResultMapper implements Function {
    public static final TorchResultMapper INSTANCE = new TorchResultMapper();

    private TorchResultMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return Camera2CapturePipeline.TorchTask.toFalse((TotalCaptureResult) obj);
    }
}
