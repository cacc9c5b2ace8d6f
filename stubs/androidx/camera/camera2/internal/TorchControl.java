package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.TorchState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Camera library replacement: turns the torch on and off; the future is done when a result shows it. */
public final class TorchControl {
    private final Camera2CameraControlImpl mCamera2CameraControlImpl;
    private final Executor mExecutor;
    private final boolean mFlashUnitAvailable;
    private final MutableLiveData<Integer> mTorchState = new MutableLiveData<>(TorchState.OFF);
    boolean mTargetTorchEnabled;
    private CallbackToFutureAdapter.Completer<Void> mEnableTorchCompleter;

    TorchControl(Camera2CameraControlImpl control, CameraCharacteristicsCompat characteristics, Executor executor) {
        mCamera2CameraControlImpl = control;
        mExecutor = executor;
        // Read as workaround code reads it.
        mFlashUnitAvailable = Boolean.TRUE.equals(new CharacteristicsProvider(characteristics)
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        control.addCaptureResultListener(new TorchCaptureResultListener(this));
    }

    public ListenableFuture<Void> enableTorch(boolean enabled) {
        if (!mFlashUnitAvailable) {
            return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
        }
        // No active-camera check in this stub; CameraX fails the future with
        // OperationCanceledException while the camera is inactive.
        return CallbackToFutureAdapter.getFuture(new TorchCompleterAttacher(this, enabled));
    }

    public LiveData<Integer> getTorchState() {
        return mTorchState;
    }

    static Object attachTorch(TorchControl control, boolean enabled, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mExecutor.execute(new TorchSetTask(control, completer, enabled));
        return "enableTorch: " + enabled;
    }

    static void setTorch(TorchControl control, CallbackToFutureAdapter.Completer<Void> completer, boolean enabled) {
        control.enableTorchInternal(completer, enabled);
    }

    void enableTorchInternal(CallbackToFutureAdapter.Completer<Void> completer, boolean enabled) {
        // An earlier pending completer is dropped unfinished here; CameraX fails it with
        // OperationCanceledException.
        mEnableTorchCompleter = completer;
        mTargetTorchEnabled = enabled;
        mTorchState.setValue(enabled ? TorchState.ON : TorchState.OFF);
        mCamera2CameraControlImpl.updateSessionConfigSynchronous();
    }

    static boolean checkTorch(TorchControl control, TotalCaptureResult result) {
        if (control.mEnableTorchCompleter != null) {
            Integer flashMode = result.get(CaptureResult.FLASH_MODE);
            boolean torchOn = flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH;
            if (torchOn == control.mTargetTorchEnabled) {
                control.mEnableTorchCompleter.set(null);
                control.mEnableTorchCompleter = null;
            }
        }
        return false;
    }

    void setActive(boolean isActive) {
        // Only the state changes in this stub; CameraX also turns the torch target off and fails
        // any pending future.
        if (!isActive) {
            mTorchState.setValue(TorchState.OFF);
        }
    }
}
