package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;

/**
 * Stateless function shared as a. Input that is not a TotalCaptureResult or null throws
 * ClassCastException.
 */
public final class w0_2 implements Function {
    public static final w0_2 a = new w0_2();

    private w0_2() {
    }

    @Override
    public final Object apply(Object obj) {
        return Camera2CapturePipeline.TorchTask.c((TotalCaptureResult) obj);
    }
}
