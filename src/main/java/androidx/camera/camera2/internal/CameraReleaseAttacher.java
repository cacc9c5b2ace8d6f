/*
 * Resolver for CallbackToFutureAdapter that hands the new completer and the camera to
 * Camera2CameraImpl.scheduleRelease.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that releases the camera.
 */
public final class CameraReleaseAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl camera;

    public CameraReleaseAttacher(Camera2CameraImpl camera) {
        this.camera = camera;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.scheduleRelease(camera, completer);
    }
}
