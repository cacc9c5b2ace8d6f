package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;

/**
 * Starts the processor on the opened capture session.
 */
public final class ProcessingStartFunction implements Function {
    public final ProcessingCaptureSession session;

    public ProcessingStartFunction(ProcessingCaptureSession session) {
        this.session = session;
    }

    /**
     * The input can only be null, since Void has no instances. Any other object throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ProcessingCaptureSession.start(session, (Void) obj);
    }
}
