package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Opens the capture session for the repeating-request workaround.
 */
public final class SessionImplOpenCaptureSession implements WaitForRepeatingRequestStart.OpenCaptureSession {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionImplOpenCaptureSession(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public ListenableFuture run(CameraDevice cameraDevice, SessionConfigurationCompat sessionConfigurationCompat, List list) {
        return SynchronizedCaptureSessionImpl.openSession(this.sessionImpl, cameraDevice, sessionConfigurationCompat, list);
    }
}
