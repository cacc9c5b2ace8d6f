package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Capture-result listener that pairs a fixed exposure index and completer with every incoming
 * result and passes them to ExposureControl.c.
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
        return ExposureControl.c(this.exposureIndex, this.completer, totalCaptureResult);
    }
}
