/*
 * initSession keeps the output surfaces and returns them as the config. Each capture or trigger
 * gets the next sequence id, starting from 1, and goes to the session given by
 * onCaptureSessionStart, so these calls must come between start and end.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Collections;
import java.util.List;

/** Stand-in for a vendor extension's session processor: no vendor library can be had. */
public final class StandInSessionProcessor {
    private CaptureSessionInterface mCaptureSession;
    private List<DeferrableSurface> mOutputSurfaces = Collections.emptyList();
    private int mSequenceId;
    private boolean mInitialized;

    public SessionConfig initSession(List<DeferrableSurface> outputSurfaces) {
        mInitialized = true;
        mOutputSurfaces = outputSurfaces;
        SessionConfig.Builder builder = new SessionConfig.Builder();
        for (DeferrableSurface surface : outputSurfaces) {
            builder.addSurface(surface);
        }
        return builder.build();
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void deInitSession() {
        mInitialized = false;
    }

    public void onCaptureSessionStart(CaptureSessionInterface captureSession) {
        mCaptureSession = captureSession;
    }

    public void onCaptureSessionEnd() {
        mCaptureSession = null;
    }

    public int startTrigger(CaptureConfig captureConfig, CaptureCallback callback) {
        return startCapture(captureConfig, callback);
    }

    // The request goes to the inner session; its outcome is told to the processor's callback.
    public int startCapture(CaptureConfig captureConfig, CaptureCallback callback) {
        int sequenceId = ++mSequenceId;
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(captureConfig.getTemplateType());
        builder.mergeOptions(captureConfig);
        for (DeferrableSurface surface : captureConfig.getSurfaces().isEmpty() ? mOutputSurfaces
                : captureConfig.getSurfaces()) {
            builder.addSurface(surface);
        }
        builder.addCameraCaptureCallback(new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureResult result) {
                callback.onCaptureSequenceCompleted(sequenceId);
            }

            @Override
            public void onCaptureFailed(CameraCaptureFailure failure) {
                callback.onCaptureFailed(sequenceId);
            }
        });
        mCaptureSession.issueCaptureRequests(Collections.singletonList(builder.build()));
        return sequenceId;
    }

    /** Told how one capture or trigger went. */
    interface CaptureCallback {
        void onCaptureFailed(int captureSequenceId);

        void onCaptureSequenceCompleted(int captureSequenceId);
    }
}
