package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: opens one SynchronizedCaptureSession: surfaces, configuration, open. */
public class SynchronizedCaptureSessionOpener {
    private final SynchronizedCaptureSessionImpl mImpl;
    private final Executor mExecutor;

    public SynchronizedCaptureSessionOpener(Executor executor, CaptureSessionRepository repository) {
        mExecutor = executor;
        mImpl = new SynchronizedCaptureSessionImpl(repository, executor);
    }

    Executor getExecutor() {
        return mExecutor;
    }

    SessionConfigurationCompat createSessionConfigurationCompat(List<OutputConfiguration> outputs,
            SynchronizedCaptureSession.StateCallback callback) {
        mImpl.mCallback = callback;
        return new SessionConfigurationCompat(outputs, mExecutor, mImpl);
    }

    ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces) {
        return mImpl.openCaptureSession(cameraDevice, config, surfaces);
    }

    ListenableFuture<List<Surface>> startWithDeferrableSurface(List<DeferrableSurface> surfaces) {
        return mImpl.startWithDeferrableSurface(surfaces);
    }
}
