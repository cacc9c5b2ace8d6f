package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Forwards the end of a burst sequence, whether completed or aborted, to CaptureSession.c with the
 * int and flag unchanged.
 */
public final class x0_2 implements CameraBurstCaptureCallback.CaptureSequenceCallback {
    public final CaptureSession a;

    public x0_2(CaptureSession capturesession) {
        a = capturesession;
    }

    @Override
    public final void onCaptureSequenceCompletedOrAborted(CameraCaptureSession cameracapturesession, int i, boolean flag) {
        CaptureSession.c(a, cameracapturesession, i, flag);
    }
}
