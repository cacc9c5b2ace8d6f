package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;

public final class t1_2 implements Function {
    public final ProcessingCaptureSession a;

    public t1_2(ProcessingCaptureSession processingcapturesession) {
        a = processingcapturesession;
    }

    /**
     * The input can only be null, since Void has no instances. Any other object throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ProcessingCaptureSession.e(a, (Void) obj);
    }
}
