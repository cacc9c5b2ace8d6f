/*
 * A set runs on the executor: it cancels any pending set, stores the index, adds a listener that
 * completes once a result reports that index, and forces a session update. Unlike CameraX, it
 * never checks that the camera is active or that the index is in range.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Camera library replacement: sets the exposure compensation index; done when a result reports it. */
public final class ExposureControl {
    private final Camera2CameraControlImpl mCamera2CameraControlImpl;
    private final Executor mExecutor;
    private int mExposureCompensationIndex;
    private CallbackToFutureAdapter.Completer<Integer> mPendingCompleter;
    private Camera2CameraControlImpl.CaptureResultListener mPendingListener;

    ExposureControl(Camera2CameraControlImpl control, Executor executor) {
        mCamera2CameraControlImpl = control;
        mExecutor = executor;
    }

    public ListenableFuture<Integer> setExposureCompensationIndex(int exposure) {
        return CallbackToFutureAdapter.getFuture(new ExposureCompleterAttacher(this, exposure));
    }

    int getExposureCompensationIndex() {
        return mExposureCompensationIndex;
    }

    static Object attachExposure(ExposureControl control, int exposure, CallbackToFutureAdapter.Completer<Integer> completer) {
        control.mExecutor.execute(new ExposureSetTask(control, completer, exposure));
        return "setExposureCompensationIndex[" + exposure + "]";
    }

    static void setExposure(ExposureControl control, CallbackToFutureAdapter.Completer<Integer> completer, int exposure) {
        control.clearPending("Cancelled by another setExposureCompensationIndex()");
        control.mExposureCompensationIndex = exposure;
        control.mPendingCompleter = completer;
        control.mPendingListener = new ExposureCaptureResultListener(exposure, completer);
        control.mCamera2CameraControlImpl.addCaptureResultListener(control.mPendingListener);
        control.mCamera2CameraControlImpl.updateSessionConfigSynchronous();
    }

    static boolean checkExposure(int exposure, CallbackToFutureAdapter.Completer<Integer> completer, TotalCaptureResult result) {
        Integer index = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (index != null && index == exposure) {
            completer.set(exposure);
            return true;
        }
        return false;
    }

    private void clearPending(String reason) {
        if (mPendingCompleter != null) {
            mPendingCompleter.setException(new CameraControl.OperationCanceledException(reason));
            mCamera2CameraControlImpl.removeCaptureResultListener(mPendingListener);
            mPendingCompleter = null;
            mPendingListener = null;
        }
    }

    void setActive(boolean isActive) {
        if (!isActive) {
            mExposureCompensationIndex = 0;
            clearPending("Camera is not active.");
        }
    }
}
