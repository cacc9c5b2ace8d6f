package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: the capture session with its workarounds (close, repeating start). */
public class SynchronizedCaptureSessionImpl extends SynchronizedCaptureSessionBaseImpl {
    private final WaitForRepeatingRequestStart mWaitForRepeatingRequestStart = new WaitForRepeatingRequestStart();
    private final ForceCloseCaptureSession mForceCloseCaptureSession = new ForceCloseCaptureSession();

    SynchronizedCaptureSessionImpl(CaptureSessionRepository repository, Executor executor) {
        super(repository, executor);
    }

    ListenableFuture<Void> open(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces) {
        return mWaitForRepeatingRequestStart.openCaptureSession(cameraDevice, config, surfaces,
                new SessionImplOpenCaptureSession(this));
    }

    static ListenableFuture<Void> openSession(SynchronizedCaptureSessionImpl impl, CameraDevice cameraDevice,
            SessionConfigurationCompat config, List<DeferrableSurface> surfaces) {
        return impl.openCaptureSession(cameraDevice, config, surfaces);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        mSession = session;
        // This stub's workaround runs the step at once; on devices with the matching quirk,
        // CameraX first forces older sessions in the repository closed.
        mForceCloseCaptureSession.onSessionConfigured(this, new SessionImplConfiguredHandler(this));
    }

    static void configured(SynchronizedCaptureSessionImpl impl, SynchronizedCaptureSession session) {
        impl.onSessionConfigured(session);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException {
        return mWaitForRepeatingRequestStart.setSingleRepeatingRequest(request, callback,
                new SessionImplSingleRepeatingRequest(this));
    }

    static int repeat(SynchronizedCaptureSessionImpl impl, CaptureRequest request,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return impl.setRepeating(request, callback);
    }

    @Override
    public void close() {
        mWaitForRepeatingRequestStart.getStartStreamFuture().addListener(new SessionCloseTask(this), mExecutor);
    }

    static void closeNow(SynchronizedCaptureSessionImpl impl) {
        impl.closeSession();
    }
}
