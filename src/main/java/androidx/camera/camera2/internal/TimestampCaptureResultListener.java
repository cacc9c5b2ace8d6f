package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Capture-result listener that passes each TotalCaptureResult, with the timestamp and completer
 * fixed at construction, to Camera2CameraControlImpl.d.
 */
public final class TimestampCaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final long timestamp;
    public final CallbackToFutureAdapter.Completer completer;

    public TimestampCaptureResultListener(long timestamp, CallbackToFutureAdapter.Completer completer) {
        this.timestamp = timestamp;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return Camera2CameraControlImpl.d(this.timestamp, this.completer, totalCaptureResult);
    }
}
