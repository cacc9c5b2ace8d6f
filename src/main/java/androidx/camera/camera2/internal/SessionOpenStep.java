package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Opens the capture session once its surfaces are ready.
 */
public final class SessionOpenStep implements AsyncFunction {
    public final CaptureSession session;
    public final SessionConfig sessionConfig;
    public final CameraDevice cameraDevice;

    public SessionOpenStep(CaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice) {
        this.session = session;
        this.sessionConfig = sessionConfig;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a List or null. Otherwise a ClassCastException is thrown.
        return CaptureSession.openWithSurfaces(session, sessionConfig, cameraDevice, (List) obj);
    }
}
