package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;

/**
 * Sets the repeating request for the repeating-request workaround.
 */
public final class SessionImplSingleRepeatingRequest implements WaitForRepeatingRequestStart.SingleRepeatingRequest {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionImplSingleRepeatingRequest(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public int run(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return SynchronizedCaptureSessionImpl.repeat(this.sessionImpl, captureRequest, captureCallback);
    }
}
