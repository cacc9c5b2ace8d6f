/*
 * Each callback moves to the session's executor and reaches every CameraCaptureCallback of the
 * config; the sequence id is dropped.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CaptureConfig;

import java.util.Map;

/** Camera library replacement: the processor's callback for one still capture, told to the config's callbacks. */
final class ProcessorCaptureCallback implements StandInSessionProcessor.CaptureCallback {
    private final ProcessingCaptureSession mSession;
    private final CaptureConfig mCaptureConfig;

    ProcessorCaptureCallback(ProcessingCaptureSession session, CaptureConfig captureConfig) {
        mSession = session;
        mCaptureConfig = captureConfig;
    }

    @Override
    public void onCaptureFailed(int captureSequenceId) {
        mSession.mExecutor.execute(new CaptureFailedTask(mCaptureConfig));
    }

    @Override
    public void onCaptureSequenceCompleted(int captureSequenceId) {
        mSession.mExecutor.execute(new CaptureCompletedTask(mCaptureConfig));
    }

    static void failed(CaptureConfig captureConfig) {
        for (CameraCaptureCallback callback : captureConfig.getCameraCaptureCallbacks()) {
            callback.onCaptureFailed(new CameraCaptureFailure());
        }
    }

    static void completed(CaptureConfig captureConfig) {
        for (CameraCaptureCallback callback : captureConfig.getCameraCaptureCallbacks()) {
            callback.onCaptureCompleted(Map::of); // the device's result is not seen
        }
    }
}
