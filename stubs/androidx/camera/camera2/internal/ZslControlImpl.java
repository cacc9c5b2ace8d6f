package androidx.camera.camera2.internal;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.utils.ArrayRingBuffer;
import androidx.camera.core.internal.utils.RingBuffer;

import java.util.concurrent.Executor;

/**
 * Camera library replacement: zero-shutter-lag: the repeating stream also fills a reader, whose
 * latest frames wait in a ring buffer for a still capture.
 */
public final class ZslControlImpl {
    static final int RING_BUFFER_CAPACITY = 3;
    private static final Size ZSL_SIZE = new Size(64, 48);

    private final Executor mExecutor;
    final RingBuffer<ImageProxy> mImageRingBuffer = new ArrayRingBuffer<>(RING_BUFFER_CAPACITY, p2_2.a);
    private boolean mIsZslDisabled = true;
    private SafeCloseImageReaderProxy mReprocessingImageReader;
    private DeferrableSurface mReprocessingImageDeferrableSurface;

    ZslControlImpl(Executor executor) {
        mExecutor = executor;
    }

    public void setZslDisabled(boolean disabled) {
        mIsZslDisabled = disabled;
    }

    /** Adds the buffer's reader to the session as a repeating output, in place of the previous one. */
    void addZslConfig(SessionConfig.Builder builder) {
        cleanup();
        if (mIsZslDisabled) {
            return;
        }
        mReprocessingImageReader = new SafeCloseImageReaderProxy(ImageReader.newInstance(ZSL_SIZE.getWidth(),
                ZSL_SIZE.getHeight(), ImageFormat.YUV_420_888, RING_BUFFER_CAPACITY + 2));
        mReprocessingImageReader.setOnImageAvailableListener(new o2_2(this), mExecutor);
        mReprocessingImageDeferrableSurface = new ImmediateSurface(mReprocessingImageReader.getSurface(), ZSL_SIZE,
                ImageFormat.YUV_420_888);
        mReprocessingImageDeferrableSurface.getTerminationFuture().addListener(
                new q2_2(mReprocessingImageReader), mExecutor);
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

    /** The newest buffered frame, or null. */
    ImageProxy dequeueImageFromBuffer() {
        return mImageRingBuffer.dequeue();
    }

    private void cleanup() {
        if (mReprocessingImageDeferrableSurface != null) {
            mReprocessingImageDeferrableSurface.close();
            mReprocessingImageDeferrableSurface = null;
        }
        while (!mImageRingBuffer.isEmpty()) {
            mImageRingBuffer.dequeue().close();
        }
    }
}
