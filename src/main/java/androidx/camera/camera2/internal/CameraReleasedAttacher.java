package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver for the camera's released future: the camera keeps its completer.
 */
public final class CameraReleasedAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl camera;

    public CameraReleasedAttacher(Camera2CameraImpl camera) {
        this.camera = camera;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.holdReleased(camera, completer);
    }
}
