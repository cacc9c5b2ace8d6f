package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** Camera library replacement: what the camera tells about itself. */
public final class Camera2CameraInfoImpl {
    private final String mCameraId;
    private final RedirectableLiveData<Integer> mRedirectTorchStateLiveData = new RedirectableLiveData<>();
    private final RedirectableLiveData<ZoomState> mRedirectZoomStateLiveData = new RedirectableLiveData<>();

    Camera2CameraInfoImpl(String cameraId) {
        mCameraId = cameraId;
    }

    public String getCameraId() {
        return mCameraId;
    }

    void linkWithCameraControl(Camera2CameraControlImpl control) {
        mRedirectTorchStateLiveData.redirectTo(control.getTorchControl().getTorchState());
        mRedirectZoomStateLiveData.redirectTo(control.getZoomControl().getZoomState());
    }

    public LiveData<Integer> getTorchState() {
        return mRedirectTorchStateLiveData;
    }

    public LiveData<ZoomState> getZoomState() {
        return mRedirectZoomStateLiveData;
    }

    /** A LiveData that shows the values of whichever source it is pointed at. */
    static class RedirectableLiveData<T> extends MediatorLiveData<T> {
        private LiveData<T> mLiveDataSource;

        void redirectTo(LiveData<T> liveDataSource) {
            if (mLiveDataSource != null) {
                removeSource(mLiveDataSource);
            }
            mLiveDataSource = liveDataSource;
            addSource(liveDataSource, new LiveDataForwarder(this));
        }
    }
}
