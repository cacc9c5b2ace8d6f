package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Camera library replacement: VideoCapture's capture callback that completes the surface-update future on the first tagged capture. */
public final class VideoCapture$2 extends CameraCaptureCallback {
    private final CallbackToFutureAdapter.Completer mCompleter;
    private final SessionConfig.Builder mSessionConfigBuilder;

    VideoCapture$2(CallbackToFutureAdapter.Completer completer, SessionConfig.Builder sessionConfigBuilder) {
        mCompleter = completer;
        mSessionConfigBuilder = sessionConfigBuilder;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        Object tag = cameraCaptureResult.getTagBundle().get(VideoCapture.SURFACE_UPDATE_KEY);
        if (((Integer) mCompleter.hashCode()).equals(tag) && mCompleter.set(null)) {
            CameraXExecutors.mainThreadExecutor().execute(new m0_2(this, mSessionConfigBuilder));
        }
    }

    static void a(VideoCapture$2 callback, SessionConfig.Builder builder) {
        builder.removeCameraCaptureCallback(callback);
    }
}
