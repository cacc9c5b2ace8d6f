package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: opens one SynchronizedCaptureSession: surfaces, configuration, open. */
public class SynchronizedCaptureSessionOpener {
    final SynchronizedCaptureSessionImpl mImpl;

    public SynchronizedCaptureSessionOpener(Executor executor, CaptureSessionRepository repository) {
        mImpl = new SynchronizedCaptureSessionImpl(repository, executor);
    }

    ListenableFuture<Void> open(CameraDevice cameraDevice, List<OutputConfiguration> outputs,
            List<DeferrableSurface> surfaces, SynchronizedCaptureSession.StateCallback callback) {
        mImpl.mCallback = callback;
        return mImpl.open(cameraDevice, new SessionConfigurationCompat(outputs, mImpl.mExecutor, mImpl), surfaces);
    }
}
