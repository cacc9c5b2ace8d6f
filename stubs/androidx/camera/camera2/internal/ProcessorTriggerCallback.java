/*
 * Behaves exactly as ProcessorCaptureCallback: both outcomes run on the session's executor and
 * reach every callback of the config.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/** Camera library replacement: the processor's callback for one 3A trigger, told to the config's callbacks. */
final class ProcessorTriggerCallback implements StandInSessionProcessor.CaptureCallback {
    private final ProcessingCaptureSession mSession;
    private final CaptureConfig mCaptureConfig;

    ProcessorTriggerCallback(ProcessingCaptureSession session, CaptureConfig captureConfig) {
        mSession = session;
        mCaptureConfig = captureConfig;
    }

    @Override
    public void onCaptureFailed(int captureSequenceId) {
        mSession.mExecutor.execute(new TriggerFailedTask(mCaptureConfig));
    }

    @Override
    public void onCaptureSequenceCompleted(int captureSequenceId) {
        mSession.mExecutor.execute(new TriggerCompletedTask(mCaptureConfig));
    }

    static void failed(CaptureConfig captureConfig) {
        ProcessorCaptureCallback.failed(captureConfig);
    }

    static void completed(CaptureConfig captureConfig) {
        ProcessorCaptureCallback.completed(captureConfig);
    }
}
