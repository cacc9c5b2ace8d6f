package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;

public final class AePreCaptureResultMapper implements Function {

    /**
     * It holds no state, so one shared instance is reused.
     */
    public static final AePreCaptureResultMapper INSTANCE = new AePreCaptureResultMapper();

    private AePreCaptureResultMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Void, in practice null. Anything else throws ClassCastException.
        return Camera2CapturePipeline.AePreCaptureTask.toTrue((Void) obj);
    }
}
