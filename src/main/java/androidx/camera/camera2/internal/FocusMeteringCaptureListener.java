package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Completes the focus action once a capture result shows the focus locked.
 */
public final class FocusMeteringCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final FocusMeteringControl focusControl;
    public final boolean autoFocusTriggered;
    public final long sessionUpdateId;

    public FocusMeteringCaptureListener(FocusMeteringControl focusMeteringControl, boolean autoFocusTriggered, long sessionUpdateId) {
        this.focusControl = focusMeteringControl;
        this.autoFocusTriggered = autoFocusTriggered;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return FocusMeteringControl.checkFocus(this.focusControl, this.autoFocusTriggered, this.sessionUpdateId, totalCaptureResult);
    }
}
