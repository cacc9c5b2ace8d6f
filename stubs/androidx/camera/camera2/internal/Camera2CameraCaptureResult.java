/*
 * Wraps a CaptureResult, reading the tag bundle as the request's Map tag.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureResult;

import java.util.Map;

/** Camera library replacement: a CameraCaptureResult over the platform's CaptureResult. */
public final class Camera2CameraCaptureResult implements CameraCaptureResult {
    private final CaptureResult mCaptureResult;

    public Camera2CameraCaptureResult(CaptureResult captureResult) {
        mCaptureResult = captureResult;
    }

    @Override
    public Map<?, ?> getTagBundle() {
        return (Map<?, ?>) mCaptureResult.getRequest().getTag();
    }

    public CaptureResult getCaptureResult() {
        return mCaptureResult;
    }
}
