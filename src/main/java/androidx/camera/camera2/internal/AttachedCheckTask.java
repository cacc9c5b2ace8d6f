/*
 * Holds a camera, a completer and a use case id until an executor runs it, then passes all three
 * to Camera2CameraImpl.answerAttached.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Answers whether a use case is attached, on the camera's executor.
 */
public final class AttachedCheckTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CallbackToFutureAdapter.Completer completer;
    public final String useCaseId;

    public AttachedCheckTask(Camera2CameraImpl camera2CameraImpl, CallbackToFutureAdapter.Completer completer, String useCaseId) {
        this.cameraImpl = camera2CameraImpl;
        this.completer = completer;
        this.useCaseId = useCaseId;
    }

    @Override
    public void run() {
        // The argument order is camera, completer, id, while checkAttached in the resolver takes
        // the id before the completer.
        Camera2CameraImpl.answerAttached(this.cameraImpl, this.completer, this.useCaseId);
    }
}
