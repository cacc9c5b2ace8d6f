/*
 * Completes the surface-update future on the first capture tagged with the completer's hash, then
 * unregisters itself on the main thread.
 */
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Camera library replacement: VideoCapture's capture callback that completes the surface-update future on the first tagged capture. */
public final class SurfaceUpdateCallback extends CameraCaptureCallback {
    private final CallbackToFutureAdapter.Completer mCompleter;
    private final SessionConfig.Builder mSessionConfigBuilder;

    SurfaceUpdateCallback(CallbackToFutureAdapter.Completer completer, SessionConfig.Builder sessionConfigBuilder) {
        mCompleter = completer;
        mSessionConfigBuilder = sessionConfigBuilder;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        Object tag = cameraCaptureResult.getTagBundle().get(VideoCapture.SURFACE_UPDATE_KEY);
        if (((Integer) mCompleter.hashCode()).equals(tag) && mCompleter.set(null)) {
            CameraXExecutors.mainThreadExecutor().execute(new RemoveCallbackTask(this, mSessionConfigBuilder));
        }
    }

    static void removeCallback(SurfaceUpdateCallback callback, SessionConfig.Builder builder) {
        builder.removeCameraCaptureCallback(callback);
    }
}
