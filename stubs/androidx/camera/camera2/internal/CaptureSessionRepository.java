package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/** Camera library replacement: the capture sessions open on one camera device, in the order they opened. */
public class CaptureSessionRepository {
    final Executor mExecutor;
    final LinkedHashSet<SynchronizedCaptureSession> mCaptureSessions = new LinkedHashSet<>();
    final CameraDevice.StateCallback mCameraStateCallback = new RepositoryStateCallback(this);

    public CaptureSessionRepository(Executor executor) {
        mExecutor = executor;
    }
}
