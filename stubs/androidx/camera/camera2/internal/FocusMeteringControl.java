/*
 * A start runs on the executor. It turns the action's points into regions, cancels the running
 * action, pushes the regions through a session update, fires an AF trigger and waits for a locked
 * AF state. A timeout and an auto-cancel share one counter, so a later start or reset turns them
 * into no-ops.
 */
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: tap-to-focus and metering. */
public final class FocusMeteringControl {
    static final long DEFAULT_AUTOFOCUS_TIMEOUT_MS = 5000;

    private final Camera2CameraControlImpl mCamera2CameraControlImpl;
    private final CameraCharacteristicsCompat mCharacteristics;
    private final Executor mExecutor;
    private final Handler mScheduler;
    private MeteringRectangle[][] mRegions = new MeteringRectangle[3][0];
    private long mFocusTimeoutCounter;
    private CallbackToFutureAdapter.Completer<FocusMeteringResult> mRunningActionCompleter;
    private Camera2CameraControlImpl.CaptureResultListener mSessionListenerForFocus;

    FocusMeteringControl(Camera2CameraControlImpl control, CameraCharacteristicsCompat characteristics,
            Executor executor, Handler scheduler) {
        mCamera2CameraControlImpl = control;
        mCharacteristics = characteristics;
        mExecutor = executor;
        mScheduler = scheduler;
    }

    /**
     * Unlike CameraX, this never fails for an inactive camera or for points the camera cannot
     * meter.
     */
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return CallbackToFutureAdapter.getFuture(new FocusMeteringAttacher(this, action, DEFAULT_AUTOFOCUS_TIMEOUT_MS));
    }

    static Object attachStart(FocusMeteringControl control, FocusMeteringAction action, long timeoutMs,
            CallbackToFutureAdapter.Completer<FocusMeteringResult> completer) {
        control.mExecutor.execute(new FocusStartTask(control, completer, action, timeoutMs));
        return "startFocusAndMetering";
    }

    static void start(FocusMeteringControl control, CallbackToFutureAdapter.Completer<FocusMeteringResult> completer,
            FocusMeteringAction action, long timeoutMs) {
        Rect sensor = control.mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        MeteringRectangle[][] regions = {toRegions(action.getMeteringPointsAf(), sensor),
                toRegions(action.getMeteringPointsAe(), sensor), toRegions(action.getMeteringPointsAwb(), sensor)};
        control.failActionFuture("Cancelled by another startFocusAndMetering()");
        control.clearSessionListener();
        control.mRegions = regions;
        control.mRunningActionCompleter = completer;
        long sessionUpdateId = control.mCamera2CameraControlImpl.updateSessionConfigSynchronous();
        // Each action has an AF point: the focus is triggered and its lock awaited.
        control.submitTrigger(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START, null);
        control.mSessionListenerForFocus = new FocusMeteringCaptureListener(control, true, sessionUpdateId);
        control.mCamera2CameraControlImpl.addCaptureResultListener(control.mSessionListenerForFocus);
        long token = ++control.mFocusTimeoutCounter;
        control.mScheduler.postDelayed(new FocusTimeoutTask(control, token), timeoutMs);
        // The auto-cancel is posted for every action, even one with auto-cancel disabled, where
        // CameraX posts none.
        control.mScheduler.postDelayed(new AutoCancelTask(control, token), action.getAutoCancelDurationInMillis());
    }

    /**
     * Both afTriggered and sessionUpdateId are ignored, so any result with a locked AF state
     * completes the action; CameraX also requires a result from the updated session.
     */
    static boolean checkFocus(FocusMeteringControl control, boolean afTriggered, long sessionUpdateId,
            TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (afState == null || (afState != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                && afState != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
            return false;
        }
        control.completeActionFuture(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        return true;
    }

    static void onFocusTimeout(FocusMeteringControl control, long token) {
        control.mExecutor.execute(new FocusTimeoutNowTask(control, token));
    }

    static void focusTimeout(FocusMeteringControl control, long token) {
        if (token == control.mFocusTimeoutCounter) {
            control.clearSessionListener();
            control.completeActionFuture(false);
        }
    }

    static void onAutoCancel(FocusMeteringControl control, long token) {
        control.mExecutor.execute(new AutoCancelNowTask(control, token));
    }

    static void autoCancel(FocusMeteringControl control, long token) {
        if (token == control.mFocusTimeoutCounter) {
            cancel(control, null);
        }
    }

    public ListenableFuture<Void> cancelFocusAndMetering() {
        return CallbackToFutureAdapter.getFuture(new FocusCancelAttacher(this));
    }

    static Object attachCancel(FocusMeteringControl control, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mExecutor.execute(new FocusCancelTask(control, completer));
        return "cancelFocusAndMetering";
    }

    static void cancel(FocusMeteringControl control, CallbackToFutureAdapter.Completer<Void> completer) {
        control.reset("Cancelled by cancelFocusAndMetering()");
        control.submitTrigger(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, null);
        Camera2CameraControlImpl impl = control.mCamera2CameraControlImpl;
        impl.waitForSessionUpdateId(impl.updateSessionConfigSynchronous())
                .addListener(completer != null ? () -> completer.set(null) : FocusCancelledTask.INSTANCE, Runnable::run);
    }

    void submitTrigger(CaptureRequest.Key<Integer> key, int value,
            CallbackToFutureAdapter.Completer<Void> completer) {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.addImplementationOption(key, value);
        if (completer != null) {
            builder.addCameraCaptureCallback(new Camera2CapturePipeline.CompleterCallback(completer));
        }
        mCamera2CameraControlImpl.submitCaptureRequestsInternal(Collections.singletonList(builder.build()));
    }

    void addFocusMeteringOptions(SessionConfig.Builder builder) {
        builder.addImplementationOption(CaptureRequest.CONTROL_AF_MODE, mRegions[0].length > 0
                ? CaptureRequest.CONTROL_AF_MODE_AUTO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        List<CaptureRequest.Key<MeteringRectangle[]>> keys = Arrays.asList(CaptureRequest.CONTROL_AF_REGIONS,
                CaptureRequest.CONTROL_AE_REGIONS, CaptureRequest.CONTROL_AWB_REGIONS);
        for (int i = 0; i < 3; i++) {
            if (mRegions[i].length > 0) {
                builder.addImplementationOption(keys.get(i), mRegions[i]);
            }
        }
    }

    /**
     * Points are scaled against the full active array, with no crop region and no check that x and
     * y lie within 0 to 1. A point at 0.5, 0.5 of size 0.15 on a 4000×3000 array gives 1700, 1275
     * to 2300, 1725.
     */
    private static MeteringRectangle[] toRegions(List<MeteringPoint> points, Rect sensor) {
        List<MeteringRectangle> regions = new ArrayList<>();
        for (MeteringPoint point : points) {
            int halfWidth = (int) (point.getSize() * sensor.width() / 2);
            int halfHeight = (int) (point.getSize() * sensor.height() / 2);
            int centerX = sensor.left + (int) (point.getX() * sensor.width());
            int centerY = sensor.top + (int) (point.getY() * sensor.height());
            Rect rect = new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            rect.intersect(sensor);
            regions.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return regions.toArray(new MeteringRectangle[0]);
    }

    private void completeActionFuture(boolean isFocusSuccessful) {
        if (mRunningActionCompleter != null) {
            mRunningActionCompleter.set(new FocusMeteringResult(isFocusSuccessful));
            mRunningActionCompleter = null;
        }
    }

    private void failActionFuture(String reason) {
        if (mRunningActionCompleter != null) {
            mRunningActionCompleter.setException(new CameraControl.OperationCanceledException(reason));
            mRunningActionCompleter = null;
        }
    }

    private void clearSessionListener() {
        if (mSessionListenerForFocus != null) {
            mCamera2CameraControlImpl.removeCaptureResultListener(mSessionListenerForFocus);
            mSessionListenerForFocus = null;
        }
    }

    void setActive(boolean isActive) {
        if (!isActive) {
            reset("Camera is not active.");
        }
    }

    private void reset(String reason) {
        mFocusTimeoutCounter++;
        failActionFuture(reason);
        clearSessionListener();
        mRegions = new MeteringRectangle[3][0];
    }
}
