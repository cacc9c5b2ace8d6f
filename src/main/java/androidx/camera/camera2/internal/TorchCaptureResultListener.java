package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture-result listener that forwards each result to TorchControl.b and returns its boolean
 * unchanged.
 */
public final class TorchCaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final TorchControl torchControl;

    public TorchCaptureResultListener(TorchControl torchControl) {
        this.torchControl = torchControl;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return TorchControl.b(this.torchControl, totalCaptureResult);
    }
}
