package androidx.camera.core.internal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a camera device: it draws a frame every 33 ms into its streams' surfaces. */
public class StandInCamera implements CameraInternal {
    private static final long FRAME_INTERVAL_MS = 33;

    private final String mCameraId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<UseCase, SessionConfig> mSessions = new LinkedHashMap<>();
    private final Runnable mCapture = this::capture;
    private long mFrameCount;

    public StandInCamera(String cameraId) {
        mCameraId = cameraId;
    }

    @Override
    public String getCameraId() {
        return mCameraId;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            openSession(useCase);
        }
        mHandler.removeCallbacks(mCapture);
        mHandler.postDelayed(mCapture, FRAME_INTERVAL_MS);
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            useCase.onStateDetached();
            closeSession(useCase);
        }
        mHandler.removeCallbacks(mCapture); // all its use cases go at once
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
        closeSession(useCase);
        openSession(useCase);
    }

    // Takes a use of its surface; a closed surface fails the session with SURFACE_NEEDS_RESET.
    private void openSession(UseCase useCase) {
        SessionConfig sessionConfig = useCase.getSessionConfig();
        for (DeferrableSurface surface : sessionConfig.getSurfaces()) {
            try {
                surface.incrementUseCount();
            } catch (DeferrableSurface.SurfaceClosedException e) {
                mHandler.post(() -> {
                    for (SessionConfig.ErrorListener listener : sessionConfig.getErrorListeners()) {
                        listener.onError(sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                    }
                });
                return;
            }
        }
        mSessions.put(useCase, sessionConfig);
    }

    private void closeSession(UseCase useCase) {
        SessionConfig sessionConfig = mSessions.remove(useCase);
        if (sessionConfig != null) {
            for (DeferrableSurface surface : sessionConfig.getSurfaces()) {
                surface.decrementUseCount();
            }
        }
    }

    private void capture() {
        mFrameCount++;
        for (SessionConfig sessionConfig : new ArrayList<>(mSessions.values())) {
            for (DeferrableSurface deferrableSurface : sessionConfig.getSurfaces()) {
                draw(deferrableSurface.getSurface());
            }
            for (CameraCaptureCallback callback
                    : new ArrayList<>(sessionConfig.getRepeatingCaptureConfig().getCameraCaptureCallbacks())) {
                // The result carries only the session's tags and none of the capture metadata that
                // a camera2 result holds.
                callback.onCaptureCompleted(sessionConfig.getRepeatingCaptureConfig()::getTagBundle);
            }
        }
        mHandler.postDelayed(mCapture, FRAME_INTERVAL_MS);
    }

    private void draw(ListenableFuture<Surface> surfaceFuture) {
        Surface surface;
        try {
            surface = Futures.getDone(surfaceFuture);
        } catch (Exception e) {
            return; // not there yet, or refused
        }
        try {
            Canvas canvas = surface.lockCanvas(null);
            // Paints a flat color rather than a sensor image, with a green level that climbs with
            // the frame count and wraps. For example, frame 300 gives 300 % 256 = 44.
            canvas.drawColor(Color.rgb(0, (int) (mFrameCount % 256), 0));
            surface.unlockCanvasAndPost(canvas);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The consumer released the surface meanwhile.
        }
    }
}
