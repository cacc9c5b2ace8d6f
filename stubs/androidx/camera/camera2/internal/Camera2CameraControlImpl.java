/*
 * Gathers torch, zoom, exposure, focus and interop options into one SessionConfig for the camera,
 * tagged with a session update id that rises by one on each synchronous update. updateAndWait
 * makes such an update and completes its future once a capture result's tag carries that id or a
 * later one. It does this through listeners held by the session callback, which drops a listener
 * once it returns true. Callbacks added by the app are kept with their executors, and completion,
 * failure or cancelling is handed to each of them over a copy of that map.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Camera library replacement: the camera's control. */
public class Camera2CameraControlImpl {
    static final String TAG_SESSION_UPDATE_ID = "CameraControlSessionUpdateId";

    final Executor mExecutor;
    private final Camera2CameraImpl mCamera;
    private final CameraControlSessionCallback mSessionCallback;
    private final CameraCaptureCallbackSet mCameraCaptureCallbackSet = new CameraCaptureCallbackSet();
    private final TorchControl mTorchControl;
    private final ZoomControl mZoomControl;
    private final ExposureControl mExposureControl;
    private final FocusMeteringControl mFocusMeteringControl;
    private final ZslControlImpl mZslControl;
    private final Camera2CapturePipeline mCapturePipeline;
    private final Map<CaptureRequest.Key, Object> mInteropOptions = new HashMap<>();
    private long mCurrentSessionUpdateId;
    private volatile int mFlashMode = Camera2CapturePipeline.FLASH_MODE_OFF;

    Camera2CameraControlImpl(CameraCharacteristicsCompat characteristics, Executor executor, Camera2CameraImpl camera) {
        mExecutor = executor;
        mCamera = camera;
        mSessionCallback = new CameraControlSessionCallback(executor);
        mTorchControl = new TorchControl(this, characteristics, executor);
        mZoomControl = new ZoomControl(this, characteristics, executor);
        mExposureControl = new ExposureControl(this, executor);
        mFocusMeteringControl = new FocusMeteringControl(this, characteristics, executor,
                new Handler(Looper.getMainLooper()));
        mZslControl = new ZslControlImpl(executor);
        mCapturePipeline = new Camera2CapturePipeline(this);
    }

    public TorchControl getTorchControl() {
        return mTorchControl;
    }

    public ZoomControl getZoomControl() {
        return mZoomControl;
    }

    public ExposureControl getExposureControl() {
        return mExposureControl;
    }

    public FocusMeteringControl getFocusMeteringControl() {
        return mFocusMeteringControl;
    }

    public ZslControlImpl getZslControl() {
        return mZslControl;
    }

    void setActive(boolean isActive) {
        mTorchControl.setActive(isActive);
        mZoomControl.setActive(isActive);
        mExposureControl.setActive(isActive);
        mFocusMeteringControl.setActive(isActive);
        if (isActive) {
            mExecutor.execute(new ActiveUpdateTask(this));
        }
    }

    static void updateOnActive(Camera2CameraControlImpl control) {
        control.updateSessionConfigSynchronous();
    }

    public ListenableFuture<Void> setFlashMode(int flashMode) {
        mFlashMode = flashMode;
        return CallbackToFutureAdapter.getFuture(new UpdateAsyncAttacher(this));
    }

    static Object updateAsync(Camera2CameraControlImpl control, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mExecutor.execute(new UpdateAndWaitTask(control, completer));
        return "updateSessionConfigAsync";
    }

    static void updateAndWait(Camera2CameraControlImpl control, CallbackToFutureAdapter.Completer<Void> completer) {
        long sessionUpdateId = control.updateSessionConfigSynchronous();
        control.waitForSessionUpdateId(sessionUpdateId).addListener(() -> completer.set(null), Runnable::run);
    }

    ListenableFuture<Void> waitForSessionUpdateId(long sessionUpdateId) {
        return CallbackToFutureAdapter.getFuture(new UpdateWaitAttacher(this, sessionUpdateId));
    }

    static Object waitForUpdate(Camera2CameraControlImpl control, long sessionUpdateId,
            CallbackToFutureAdapter.Completer<Void> completer) {
        control.addCaptureResultListener(new UpdateIdListener(sessionUpdateId, completer));
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }

    static boolean checkUpdateId(long sessionUpdateId, CallbackToFutureAdapter.Completer<Void> completer,
            TotalCaptureResult result) {
        Long resultUpdateId = getSessionUpdateId(result);
        if (resultUpdateId == null || resultUpdateId < sessionUpdateId) {
            return false;
        }
        completer.set(null);
        return true;
    }

    static Long getSessionUpdateId(TotalCaptureResult result) {
        return (Long) ((Map<?, ?>) result.getRequest().getTag()).get(TAG_SESSION_UPDATE_ID);
    }

    public long updateSessionConfigSynchronous() {
        mCurrentSessionUpdateId++;
        mCamera.updateCaptureSessionConfig();
        return mCurrentSessionUpdateId;
    }

    void updateSessionConfig() {
        mExecutor.execute(new ControlImplUpdateTask(this));
    }

    /** The app's own request options, over the control's. */
    public void addInteropConfig(CaptureRequest.Key key, Object value) {
        mInteropOptions.put(key, value);
        updateSessionConfig();
    }

    public void clearInteropConfig() {
        mInteropOptions.clear();
        CallbackToFutureAdapter.getFuture(new UpdateAsyncAttacher(this)).addListener(InteropClearedTask.INSTANCE,
                Runnable::run);
    }

    SessionConfig getSessionConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.addImplementationOption(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.addImplementationOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        builder.addImplementationOption(CaptureRequest.FLASH_MODE,
                mTorchControl.mTargetTorchEnabled ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        builder.addImplementationOption(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                mExposureControl.getExposureCompensationIndex());
        mZoomControl.addZoomOption(builder);
        mFocusMeteringControl.addFocusMeteringOptions(builder);
        mInteropOptions.forEach(builder::addImplementationOption);
        builder.addRepeatingCameraCaptureCallback(mSessionCallback);
        builder.addRepeatingCameraCaptureCallback(mCameraCaptureCallbackSet);
        builder.addTag(TAG_SESSION_UPDATE_ID, mCurrentSessionUpdateId);
        return builder.build();
    }

    void submitCaptureRequestsInternal(List<CaptureConfig> captureConfigs) {
        mCamera.issueCaptureRequests(captureConfigs, mSessionCallback);
    }

    public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
            int captureMode, int flashType) {
        return mCapturePipeline.submitStillCaptures(captureConfigs, captureMode, mFlashMode, flashType);
    }

    void addCaptureResultListener(CaptureResultListener listener) {
        mSessionCallback.mListeners.add(listener);
    }

    void removeCaptureResultListener(CaptureResultListener listener) {
        mSessionCallback.mListeners.remove(listener);
    }

    public void addSessionCameraCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        mExecutor.execute(new AddCallbackTask(this, executor, callback));
    }

    static void addCallback(Camera2CameraControlImpl control, Executor executor, CameraCaptureCallback callback) {
        control.mCameraCaptureCallbackSet.mCallbacks.put(callback, executor);
    }

    public void removeSessionCameraCaptureCallback(CameraCaptureCallback callback) {
        mExecutor.execute(new RemoveCallbackTask(this, callback));
    }

    static void removeCallback(Camera2CameraControlImpl control, CameraCaptureCallback callback) {
        control.mCameraCaptureCallbackSet.mCallbacks.remove(callback);
    }

    static void focusCancelled() {
    }

    static void interopCleared() {
    }

    /** Waits for a capture result; returns true when done, and is then removed. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult captureResult);
    }

    /** The capture callbacks added by the app, each told on its own executor. */
    static final class CameraCaptureCallbackSet extends CameraCaptureCallback {
        final Map<CameraCaptureCallback, Executor> mCallbacks = new HashMap<>();

        private void forEach(Function<CameraCaptureCallback, Runnable> task) {
            new HashMap<>(mCallbacks).forEach((callback, executor) -> executor.execute(task.apply(callback)));
        }

        @Override
        public void onCaptureCompleted(CameraCaptureResult result) {
            forEach(callback -> new CallbackCompletedTask(callback, result));
        }

        @Override
        public void onCaptureFailed(CameraCaptureFailure failure) {
            forEach(callback -> new CallbackSetFailureTask(callback, failure));
        }

        @Override
        public void onCaptureCancelled() {
            forEach(CallbackCancelledTask::new);
        }

        static void completed(CameraCaptureCallback callback, CameraCaptureResult result) {
            callback.onCaptureCompleted(result);
        }

        static void cancelled(CameraCaptureCallback callback) {
            callback.onCaptureCancelled();
        }

        static void failed(CameraCaptureCallback callback, CameraCaptureFailure failure) {
            callback.onCaptureFailed(failure);
        }
    }

    /** Hands each capture result to the waiting listeners, on the camera executor. */
    static final class CameraControlSessionCallback extends CameraCaptureCallback {
        final Set<CaptureResultListener> mListeners = new HashSet<>();
        private final Executor mExecutor;

        CameraControlSessionCallback(Executor executor) {
            mExecutor = executor;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureResult result) {
            if (result instanceof Camera2CameraCaptureResult camera2Result) { // not a processor's capture
                mExecutor.execute(new SessionResultTask(this, (TotalCaptureResult) camera2Result.getCaptureResult()));
            }
        }

        static void deliver(CameraControlSessionCallback callback, TotalCaptureResult result) {
            for (CaptureResultListener listener : new ArrayList<>(callback.mListeners)) {
                if (listener.onCaptureResult(result)) {
                    callback.mListeners.remove(listener);
                }
            }
        }
    }
}
