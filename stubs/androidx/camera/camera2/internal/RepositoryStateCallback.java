/*
 * On error or disconnect, each session open at that moment is told on the executor that it closed.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;

/** Camera library replacement: the repository's device callback. */
final class RepositoryStateCallback extends CameraDevice.StateCallback {
    private final CaptureSessionRepository mRepository;

    RepositoryStateCallback(CaptureSessionRepository repository) {
        mRepository = repository;
    }

    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        mRepository.mExecutor.execute(new CloseAllTask(new LinkedHashSet<>(mRepository.mCaptureSessions)));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        onError(camera, ERROR_CAMERA_DEVICE);
    }

    static void closeAll(LinkedHashSet<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }
}
