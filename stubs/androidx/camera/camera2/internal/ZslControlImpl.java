package androidx.camera.camera2.internal;

import android.graphics.ImageFormat;
import android.media.ImageReader;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.utils.ArrayRingBuffer;
import androidx.camera.core.internal.utils.RingBuffer;

import java.util.concurrent.Executor;

/** Camera library replacement: zero-shutter-lag: the stream also fills a ring buffer for still captures. */
public final class ZslControlImpl {
    private final Executor mExecutor;
    final RingBuffer<ImageProxy> mImageRingBuffer = new ArrayRingBuffer<>(3, p2_2.a);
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
        while (!mImageRingBuffer.isEmpty()) {
            mImageRingBuffer.dequeue().close();
        }
        if (mIsZslDisabled) {
            return;
        }
        SafeCloseImageReaderProxy reader = new SafeCloseImageReaderProxy(ImageReader.newInstance(64, 48,
                ImageFormat.YUV_420_888, 5));
        reader.setOnImageAvailableListener(new o2_2(this), mExecutor);
        mReprocessingImageDeferrableSurface = new ImmediateSurface(reader.getSurface());
        mReprocessingImageDeferrableSurface.getTerminationFuture().addListener(new q2_2(reader), mExecutor);
        builder.addSurface(mReprocessingImageDeferrableSurface);
    }

    static void a(ZslControlImpl control, ImageReaderProxy imageReader) {
        ImageProxy image = imageReader.acquireLatestImage();
        if (image != null) {
            control.mImageRingBuffer.enqueue(image);
        }
    }

    static void b(ImageProxy image) {
        image.close();
    }
}
