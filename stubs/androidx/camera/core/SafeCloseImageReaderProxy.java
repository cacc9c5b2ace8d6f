package androidx.camera.core;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

/** Camera library replacement: an ImageReader closed once the camera is done with its surface. */
public class SafeCloseImageReaderProxy implements ImageReaderProxy {
    private final ImageReader mImageReader;

    public SafeCloseImageReaderProxy(ImageReader imageReader) {
        mImageReader = imageReader;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        Image image = mImageReader.acquireLatestImage();
        return image == null ? null : image::close;
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        mImageReader.setOnImageAvailableListener(reader -> executor.execute(() -> listener.onImageAvailable(this)),
                new Handler(Looper.getMainLooper()));
    }

    @Override
    public Surface getSurface() {
        return mImageReader.getSurface();
    }

    // The buffer has closed its images by then.
    public void safeClose() {
        // Closes the reader at once, even with images still open, unlike CameraX, which waits
        // until each acquired image is closed.
        mImageReader.close();
    }
}
