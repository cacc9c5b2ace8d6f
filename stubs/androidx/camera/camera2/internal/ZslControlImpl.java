package androidx.camera.camera2.internal;

import android.graphics.ImageFormat;
import android.media.ImageReader;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Camera library replacement: zero-shutter-lag: the stream also fills a ring buffer for still captures. */
public final class ZslControlImpl {
    private final Executor mExecutor;
    final ArrayDeque<ImageProxy> mImageRingBuffer = new ArrayDeque<>();
    private boolean mIsZslDisabled = true;
    private DeferrableSurface mReprocessingImageDeferrableSurface;

    ZslControlImpl(Executor executor) {
        mExecutor = executor;
    }

    public void setZslDisabled(boolean disabled) {
        mIsZslDisabled = disabled;
    }

    void addZslConfig(SessionConfig.Builder builder) {
        if (mReprocessingImageDeferrableSurface != null) {
            mReprocessingImageDeferrableSurface.close();
            mReprocessingImageDeferrableSurface = null;
        }
        mImageRingBuffer.forEach(ImageProxy::close);
        mImageRingBuffer.clear();
        if (mIsZslDisabled) {
            return;
        }
        // Size and image count are fixed in this stub; CameraX sizes its reprocessing reader from
        // the camera's input sizes.
        SafeCloseImageReaderProxy reader = new SafeCloseImageReaderProxy(ImageReader.newInstance(64, 48,
                ImageFormat.YUV_420_888, 5));
        reader.setOnImageAvailableListener(new ZslImageListener(this), mExecutor);
        mReprocessingImageDeferrableSurface = new ImmediateSurface(reader.getSurface());
        mReprocessingImageDeferrableSurface.getTerminationFuture().addListener(new ReaderCloseTask(reader), mExecutor);
        builder.addSurface(mReprocessingImageDeferrableSurface);
    }

    static void bufferImage(ZslControlImpl control, ImageReaderProxy imageReader) {
        ImageProxy image = imageReader.acquireLatestImage();
        if (image != null) {
            if (control.mImageRingBuffer.size() == 3) { // the oldest goes
                ZslImageRemover.INSTANCE.onRemove(control.mImageRingBuffer.poll());
            }
            control.mImageRingBuffer.add(image);
        }
    }

    static void closeImage(ImageProxy image) {
        image.close();
    }
}
