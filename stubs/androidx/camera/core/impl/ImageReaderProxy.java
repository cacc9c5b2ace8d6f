package androidx.camera.core.impl;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

/** Camera library replacement: an image reader the camera writes frames into. */
public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    Surface getSurface();

    /** Told when a new image can be acquired. */
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
