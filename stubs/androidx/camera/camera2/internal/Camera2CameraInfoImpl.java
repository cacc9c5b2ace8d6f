package androidx.camera.camera2.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** Camera library replacement: what the camera tells about itself. */
public final class Camera2CameraInfoImpl {
    private final RedirectableLiveData<Integer> mRedirectTorchStateLiveData = new RedirectableLiveData<>();

    void linkWithCameraControl(Camera2CameraControlImpl control) {
        mRedirectTorchStateLiveData.redirectTo(control.getTorchControl().getTorchState());
    }

    public LiveData<Integer> getTorchState() {
        return mRedirectTorchStateLiveData;
    }

    /** A LiveData that shows the values of the source it is pointed at. */
    static class RedirectableLiveData<T> extends MediatorLiveData<T> {
        void redirectTo(LiveData<T> liveDataSource) {
            addSource(liveDataSource, new LiveDataForwarder(this));
        }
    }
}
