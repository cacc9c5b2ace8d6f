package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;

import java.util.HashMap;

/** Camera library replacement: a CameraCaptureResult over the platform's CaptureResult. */
public final class Camera2CameraCaptureResult implements CameraCaptureResult {
    private final CaptureResult mCaptureResult;

    public Camera2CameraCaptureResult(CaptureResult captureResult) {
        mCaptureResult = captureResult;
    }

    @Override
    public TagBundle getTagBundle() {
        Object tag = mCaptureResult.getRequest() == null ? null : mCaptureResult.getRequest().getTag();
        return tag instanceof TagBundle ? (TagBundle) tag : new TagBundle(new HashMap<>());
    }

    public CaptureResult getCaptureResult() {
        return mCaptureResult;
    }
}
