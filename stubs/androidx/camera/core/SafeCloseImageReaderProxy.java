package androidx.camera.core;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

/** Camera library replacement: an ImageReader that closes only once its images are closed. */
public class SafeCloseImageReaderProxy implements ImageReaderProxy {
    private final ImageReader mImageReader;
    private int mOutstandingImages;
    private boolean mClosing;

    public SafeCloseImageReaderProxy(ImageReader imageReader) {
        mImageReader = imageReader;
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        if (mClosing) {
            return null;
        }
        Image image = mImageReader.acquireLatestImage();
        if (image == null) {
            return null;
        }
        mOutstandingImages++;
        return new SingleCloseImage(image);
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

    public synchronized void safeClose() {
        mClosing = true;
        if (mOutstandingImages == 0) {
            mImageReader.close();
        }
    }

    synchronized void onImageClosed() {
        mOutstandingImages--;
        if (mClosing && mOutstandingImages == 0) {
            mImageReader.close();
        }
    }

    /** An image of this reader that reports its close once. */
    private final class SingleCloseImage implements ImageProxy {
        private final Image mImage;
        private boolean mClosed;

        SingleCloseImage(Image image) {
            mImage = image;
        }

        @Override
        public void close() {
            if (!mClosed) {
                mClosed = true;
                mImage.close();
                onImageClosed();
            }
        }
    }
}
