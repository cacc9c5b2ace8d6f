package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Completes a torch change once a capture result shows it.
 */
public final class TorchCaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final TorchControl torchControl;

    public TorchCaptureResultListener(TorchControl torchControl) {
        this.torchControl = torchControl;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return TorchControl.checkTorch(this.torchControl, totalCaptureResult);
    }
}
