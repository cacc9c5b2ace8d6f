package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: one platform callback for a burst (or repeating) request. */
class CameraBurstCaptureCallback extends CameraCaptureSession.CaptureCallback {
    private final Map<CaptureRequest, List<CameraCaptureCallback>> mCallbackMap = new HashMap<>();
    private final CaptureSequenceCallback mCaptureSequenceCallback;

    CameraBurstCaptureCallback(CaptureSequenceCallback captureSequenceCallback) {
        mCaptureSequenceCallback = captureSequenceCallback;
    }

    void addCamera2Callbacks(CaptureRequest request, List<CameraCaptureCallback> callbacks) {
        mCallbackMap.computeIfAbsent(request, r -> new ArrayList<>()).addAll(callbacks);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        for (CameraCaptureCallback callback : mCallbackMap.getOrDefault(request, List.of())) {
            callback.onCaptureCompleted(new Camera2CameraCaptureResult(result));
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        for (CameraCaptureCallback callback : mCallbackMap.getOrDefault(request, List.of())) {
            callback.onCaptureFailed(new CameraCaptureFailure());
        }
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        if (mCaptureSequenceCallback != null) {
            mCaptureSequenceCallback.onCaptureSequenceCompletedOrAborted(session, sequenceId, false);
        }
    }

    // Only a repeating request is aborted, and it has no sequence callback.
    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        // Unlike CameraX, whose abort handler tells the sequence callback with aborted set to
        // true, this stub never calls the sequence callback on an abort, so only a completed
        // sequence reaches it, always with false.
        for (List<CameraCaptureCallback> callbacks : mCallbackMap.values()) {
            for (CameraCaptureCallback callback : callbacks) {
                callback.onCaptureCancelled();
            }
        }
    }

    /** Told when the burst's sequence is over. */
    interface CaptureSequenceCallback {
        void onCaptureSequenceCompletedOrAborted(CameraCaptureSession session, int sequenceId, boolean aborted);
    }
}
