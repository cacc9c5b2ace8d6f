/*
 * Backs the stream with one SurfaceTexture surface at the smallest output size by area. clear
 * closes it, and its termination then releases both the surface and the texture.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Arrays;
import java.util.Collections;

/** Camera library replacement: the smallest repeating stream, for 3A when no use case streams. */
final class MeteringRepeatingSession {
    private final DeferrableSurface mDeferrableSurface;

    MeteringRepeatingSession(CameraCharacteristicsCompat characteristics) {
        Size size = Collections.min(Arrays.asList(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                .getOutputSizes(SurfaceTexture.class)), SizeAreaComparator.INSTANCE);
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        mDeferrableSurface = new ImmediateSurface(surface);
        mDeferrableSurface.getTerminationFuture().addListener(new SurfaceReleaseTask(surface, surfaceTexture), Runnable::run);
    }

    SessionConfig getSessionConfig() {
        return new SessionConfig.Builder().addSurface(mDeferrableSurface).build();
    }

    void clear() {
        mDeferrableSurface.close();
    }

    static int compareArea(Size first, Size second) {
        return Long.signum((long) first.getWidth() * first.getHeight() - (long) second.getWidth() * second.getHeight());
    }
}
