/*
 * CallbackToFutureAdapter calls this resolver with a fresh completer, which it forwards with the
 * camera and use case id to Camera2CameraImpl.checkAttached.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that asks the camera whether a use case is attached.
 */
public final class AttachedCheckAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl camera;
    public final String useCaseId;

    public AttachedCheckAttacher(Camera2CameraImpl camera, String useCaseId) {
        this.camera = camera;
        this.useCaseId = useCaseId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.checkAttached(camera, useCaseId, completer);
    }
}
