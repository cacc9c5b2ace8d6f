package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture-result listener for FocusMeteringControl.i. The trigger flag and timestamp are captured
 * once and reused for every result delivered.
 */
public final class FocusMeteringCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final FocusMeteringControl focusControl;
    public final boolean autoFocusTriggered;
    public final long timestamp;

    public FocusMeteringCaptureListener(FocusMeteringControl focusMeteringControl, boolean autoFocusTriggered, long timestamp) {
        this.focusControl = focusMeteringControl;
        this.autoFocusTriggered = autoFocusTriggered;
        this.timestamp = timestamp;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return FocusMeteringControl.i(this.focusControl, this.autoFocusTriggered, this.timestamp, totalCaptureResult);
    }
}
