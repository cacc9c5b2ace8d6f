package androidx.camera.video;

import android.util.Log;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicBoolean;

/** Camera library replacement: VideoCapture's capture callback that completes the surface-update future on the first tagged capture. */
public final class VideoCapture$2 extends CameraCaptureCallback {
    private final VideoCapture mVideoCapture;
    private final AtomicBoolean mSurfaceUpdateComplete;
    private final CallbackToFutureAdapter.Completer mCompleter;
    private final SessionConfig.Builder mSessionConfigBuilder;
    private boolean mIsFirstCaptureResult = true;

    VideoCapture$2(VideoCapture videoCapture, AtomicBoolean surfaceUpdateComplete,
            CallbackToFutureAdapter.Completer completer, SessionConfig.Builder sessionConfigBuilder) {
        mVideoCapture = videoCapture;
        mSurfaceUpdateComplete = surfaceUpdateComplete;
        mCompleter = completer;
        mSessionConfigBuilder = sessionConfigBuilder;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        if (mIsFirstCaptureResult) {
            mIsFirstCaptureResult = false;
            Log.d("VideoCapture", "cameraCaptureResult timestampNs of the first capture of " + mVideoCapture);
        }
        if (mSurfaceUpdateComplete.get()) {
            return;
        }
        Object tag = cameraCaptureResult.getTagBundle().getTag(VideoCapture.SURFACE_UPDATE_KEY);
        if (tag != null && (int) tag == mCompleter.hashCode() && mCompleter.set(null)
                && !mSurfaceUpdateComplete.getAndSet(true)) {
            CameraXExecutors.mainThreadExecutor().execute(new m0_2(this, mSessionConfigBuilder));
        }
    }

    static void a(VideoCapture$2 callback, SessionConfig.Builder builder) {
        builder.removeCameraCaptureCallback(callback);
    }
}
