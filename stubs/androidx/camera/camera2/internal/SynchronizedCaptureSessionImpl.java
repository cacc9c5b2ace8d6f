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
    private boolean mRepeatingSet;

    SynchronizedCaptureSessionImpl(CaptureSessionRepository repository, Executor executor) {
        super(repository, executor);
    }

    @Override
    public ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces) {
        return mWaitForRepeatingRequestStart.openCaptureSession(cameraDevice, config, surfaces,
                new SessionImplOpenCaptureSession(this));
    }

    static ListenableFuture<Void> g(SynchronizedCaptureSessionImpl impl, CameraDevice cameraDevice,
            SessionConfigurationCompat config, List<DeferrableSurface> surfaces) {
        return impl.openBase(cameraDevice, config, surfaces);
    }

    private ListenableFuture<Void> openBase(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces) {
        return super.openCaptureSession(cameraDevice, config, surfaces);
    }

    @Override
    void onSessionConfigured(SynchronizedCaptureSession session) {
        mForceCloseCaptureSession.onSessionConfigured(session, new SessionImplConfiguredHandler(this));
    }

    static void h(SynchronizedCaptureSessionImpl impl, SynchronizedCaptureSession session) {
        impl.onConfiguredBase(session);
    }

    private void onConfiguredBase(SynchronizedCaptureSession session) {
        super.onSessionConfigured(session);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException {
        mRepeatingSet = true;
        return mWaitForRepeatingRequestStart.setSingleRepeatingRequest(request, callback,
                new SessionImplSingleRepeatingRequest(this));
    }

    static int i(SynchronizedCaptureSessionImpl impl, CaptureRequest request,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return impl.setRepeatingBase(request, callback);
    }

    private int setRepeatingBase(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException {
        return super.setSingleRepeatingRequest(request, callback);
    }

    @Override
    public void close() {
        if (!mRepeatingSet) {
            mWaitForRepeatingRequestStart.onSessionEnd();
        }
        mWaitForRepeatingRequestStart.getStartStreamFuture().addListener(new SessionImplFTask(this), mExecutor);
    }

    static void f(SynchronizedCaptureSessionImpl impl) {
        impl.closeBase();
    }

    private void closeBase() {
        super.close();
    }
}
