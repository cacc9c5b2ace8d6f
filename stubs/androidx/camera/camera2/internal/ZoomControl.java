package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Camera library replacement: zoom by ratio or linearly. */
public final class ZoomControl {
    private final Camera2CameraControlImpl mCamera2CameraControlImpl;
    private final Executor mExecutor;
    private final ZoomStateImpl mCurrentZoomState;
    private final MutableLiveData<ZoomState> mZoomStateLiveData;
    private float mAppliedZoomRatio = 1.0f;

    ZoomControl(Camera2CameraControlImpl control, CameraCharacteristicsCompat characteristics, Executor executor) {
        mCamera2CameraControlImpl = control;
        mExecutor = executor;
        // Only the zoom-ratio range key is read in this stub; CameraX falls back to crop-region
        // zoom where that key is not available.
        Range<Float> range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        mCurrentZoomState = new ZoomStateImpl(range.getLower(), range.getUpper(), 1.0f);
        mZoomStateLiveData = new MutableLiveData<>(mCurrentZoomState.copy());
    }

    public LiveData<ZoomState> getZoomState() {
        return mZoomStateLiveData;
    }

    /**
     * Never fails in this stub; CameraX returns a failed future while the camera is inactive or
     * when the ratio is out of range.
     */
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        return CallbackToFutureAdapter.getFuture(new ZoomRatioAttacher(this,
                newZoomState(s -> s.setZoomRatio(ratio))));
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return CallbackToFutureAdapter.getFuture(new LinearZoomAttacher(this,
                newZoomState(s -> s.setLinearZoom(linearZoom))));
    }

    // Changes the zoom state and shows the new value.
    private ZoomState newZoomState(Consumer<ZoomStateImpl> change) {
        change.accept(mCurrentZoomState);
        ZoomState state = mCurrentZoomState.copy();
        mZoomStateLiveData.setValue(state);
        return state;
    }

    static Object attachZoomRatio(ZoomControl control, ZoomState state, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mExecutor.execute(new ZoomApplyTask(control, completer, state));
        return "setZoomRatio";
    }

    static Object attachLinearZoom(ZoomControl control, ZoomState state, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mExecutor.execute(new LinearZoomTask(control, completer, state));
        return "setLinearZoom";
    }

    static void applyZoom(ZoomControl control, CallbackToFutureAdapter.Completer<Void> completer, ZoomState state) {
        control.mAppliedZoomRatio = state.getZoomRatio();
        Camera2CameraControlImpl impl = control.mCamera2CameraControlImpl;
        impl.waitForSessionUpdateId(impl.updateSessionConfigSynchronous()).addListener(() -> completer.set(null),
                Runnable::run);
    }

    static void applyLinearZoom(ZoomControl control, CallbackToFutureAdapter.Completer<Void> completer, ZoomState state) {
        applyZoom(control, completer, state);
    }

    void addZoomOption(SessionConfig.Builder builder) {
        builder.addImplementationOption(CaptureRequest.CONTROL_ZOOM_RATIO, mAppliedZoomRatio);
    }

    void setActive(boolean isActive) {
        if (!isActive) {
            mAppliedZoomRatio = newZoomState(ZoomStateImpl::reset).getZoomRatio();
        }
    }
}
