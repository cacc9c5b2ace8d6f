package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

/** Camera library replacement: the processor's callback for one 3A trigger, told to the config's callbacks. */
final class ProcessingCaptureSession$3 implements StandInSessionProcessor.CaptureCallback {
    private final ProcessingCaptureSession mSession;
    private final CaptureConfig mCaptureConfig;

    ProcessingCaptureSession$3(ProcessingCaptureSession session, CaptureConfig captureConfig) {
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
        ProcessingCaptureSession$2.failed(captureConfig);
    }

    static void completed(CaptureConfig captureConfig) {
        ProcessingCaptureSession$2.completed(captureConfig);
    }
}
