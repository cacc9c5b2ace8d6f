package androidx.camera.camera2.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** Camera library replacement: what the camera tells about itself. */
public final class Camera2CameraInfoImpl {
    private final RedirectableLiveData<Integer> mRedirectTorchStateLiveData = new RedirectableLiveData<>();

    Camera2CameraInfoImpl(Camera2CameraControlImpl control) {
        mRedirectTorchStateLiveData.addSource(control.getTorchControl().getTorchState(),
                new LiveDataForwarder(mRedirectTorchStateLiveData));
    }

    public LiveData<Integer> getTorchState() {
        return mRedirectTorchStateLiveData;
    }

    /** A LiveData that shows the values of the source it is pointed at. */
    static class RedirectableLiveData<T> extends MediatorLiveData<T> {
    }
}
