package androidx.camera.camera2.internal;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Arrays;
import java.util.Collections;

/**
 * Camera library replacement: a small repeating stream for when no attached use case streams
 * (only still captures): 3A needs a repeating request. It takes the smallest output size.
 */
final class MeteringRepeatingSession {
    private final Size mSize;
    private final SurfaceTexture mSurfaceTexture;
    private final Surface mSurface;
    private final DeferrableSurface mDeferrableSurface;

    MeteringRepeatingSession(CameraCharacteristicsCompat characteristics) {
        mSize = getMinimumPreviewSize(characteristics);
        mSurfaceTexture = new SurfaceTexture(0);
        mSurfaceTexture.setDefaultBufferSize(mSize.getWidth(), mSize.getHeight());
        mSurface = new Surface(mSurfaceTexture);
        mDeferrableSurface = new ImmediateSurface(mSurface, mSize, ImageFormat.PRIVATE);
        mDeferrableSurface.getTerminationFuture().addListener(new z_2(mSurface, mSurfaceTexture),
                Runnable::run);
    }

    Size getSize() {
        return mSize;
    }

    SessionConfig getSessionConfig() {
        return new SessionConfig.Builder().addSurface(mDeferrableSurface).build();
    }

    void clear() {
        mDeferrableSurface.close();
    }

    /** The smallest of the camera's SurfaceTexture output sizes. */
    static Size getMinimumPreviewSize(CameraCharacteristicsCompat characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
        if (sizes == null || sizes.length == 0) {
            return new Size(640, 480);
        }
        return Collections.min(Arrays.asList(sizes), o1_2.m);
    }

    /** Orders sizes by area. */
    static int a(Size first, Size second) {
        return Long.signum((long) first.getWidth() * first.getHeight() - (long) second.getWidth() * second.getHeight());
    }
}
