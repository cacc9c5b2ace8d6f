package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Opens the processing session once its surfaces are ready.
 */
public final class ProcessingOpenStep implements AsyncFunction {
    public final ProcessingCaptureSession session;
    public final SessionConfig sessionConfig;
    public final CameraDevice cameraDevice;
    public final SynchronizedCaptureSessionOpener opener;

    public ProcessingOpenStep(ProcessingCaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice, SynchronizedCaptureSessionOpener opener) {
        this.session = session;
        this.sessionConfig = sessionConfig;
        this.cameraDevice = cameraDevice;
        this.opener = opener;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        // The input must be a List or null. Checked exceptions from openWithSurfaces pass
        // straight out of apply.
        return ProcessingCaptureSession.openWithSurfaces(session, sessionConfig, cameraDevice, opener, (List) obj);
    }
}
