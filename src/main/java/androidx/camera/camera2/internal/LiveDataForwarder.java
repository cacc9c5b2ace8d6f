package androidx.camera.camera2.internal;

import androidx.lifecycle.Observer;

/**
 * Observer that copies every observed value into the redirectable LiveData. setValue must be
 * called on the main thread.
 */
public final class LiveDataForwarder implements Observer {

    public final Camera2CameraInfoImpl.RedirectableLiveData liveData;

    public LiveDataForwarder(Camera2CameraInfoImpl.RedirectableLiveData redirectableLiveData) {
        this.liveData = redirectableLiveData;
    }

    @Override
    public void onChanged(Object obj) {
        this.liveData.setValue(obj);
    }
}
