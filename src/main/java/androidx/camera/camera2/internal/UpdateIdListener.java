/*
 * Binds a session update id and a completer into a capture result listener, so each
 * TotalCaptureResult delivered to it is checked by the static checkUpdateId against that one id.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes once a capture result carries the session update id.
 */
public final class UpdateIdListener implements Camera2CameraControlImpl.CaptureResultListener {

    public final long sessionUpdateId;
    public final CallbackToFutureAdapter.Completer completer;

    public UpdateIdListener(long sessionUpdateId, CallbackToFutureAdapter.Completer completer) {
        this.sessionUpdateId = sessionUpdateId;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // The boolean from checkUpdateId is returned unchanged as this listener's answer for the
        // given result.
        return Camera2CameraControlImpl.checkUpdateId(this.sessionUpdateId, this.completer, totalCaptureResult);
    }
}
