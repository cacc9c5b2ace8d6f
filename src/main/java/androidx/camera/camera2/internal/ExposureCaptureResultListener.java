package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes an exposure change once a capture result shows the index.
 */
public final class ExposureCaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final int exposureIndex;
    public final CallbackToFutureAdapter.Completer completer;

    public ExposureCaptureResultListener(int exposureIndex, CallbackToFutureAdapter.Completer completer) {
        this.exposureIndex = exposureIndex;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return ExposureControl.checkExposure(this.exposureIndex, this.completer, totalCaptureResult);
    }
}
