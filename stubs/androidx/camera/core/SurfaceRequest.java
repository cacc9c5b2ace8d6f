package androidx.camera.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Camera library replacement: a camera's request for a Surface of a given size. */
public final class SurfaceRequest {
    private final Size mResolution;
    private final CameraInternal mCamera;
    private final Runnable mOnInvalidated;
    private CallbackToFutureAdapter.Completer<Surface> mSurfaceCompleter;
    private final ListenableFuture<Surface> mSurfaceFuture;
    private final DeferrableSurface mInternalSurface;
    private TransformationInfo mTransformationInfo;
    private TransformationInfoListener mTransformationInfoListener;
    private Executor mTransformationInfoExecutor;

    public SurfaceRequest(Size resolution, CameraInternal camera, Runnable onInvalidated) {
        mResolution = resolution;
        mCamera = camera;
        mOnInvalidated = onInvalidated;
        mSurfaceFuture = CallbackToFutureAdapter.getFuture(c -> {
            mSurfaceCompleter = c;
            return "SurfaceRequest-Surface(" + this + ")";
        });
        mInternalSurface = new DeferrableSurface(resolution, 0x22 /* PRIVATE */) {
            @Override
            protected ListenableFuture<Surface> provideSurface() {
                return mSurfaceFuture;
            }
        };
        // Once the camera is done with the surface and none was provided, the request is cancelled.
        mInternalSurface.getTerminationFuture().addListener(
                () -> mSurfaceCompleter.setException(new CancellationException("Request cancelled")),
                CameraXExecutors.directExecutor());
    }

    public Size getResolution() {
        return mResolution;
    }

    public CameraInternal getCamera() {
        return mCamera;
    }

    public DeferrableSurface getDeferrableSurface() {
        return mInternalSurface;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        if (mSurfaceCompleter.set(surface)) {
            mInternalSurface.getTerminationFuture().addListener(() -> resultListener.accept(
                    Result.of(Result.RESULT_SURFACE_USED_SUCCESSFULLY, surface)), executor);
        } else {
            int code = mSurfaceFuture.isCancelled() || failed()
                    ? Result.RESULT_REQUEST_CANCELLED : Result.RESULT_SURFACE_ALREADY_PROVIDED;
            executor.execute(() -> resultListener.accept(Result.of(code, surface)));
        }
    }

    private boolean failed() {
        try {
            mSurfaceFuture.get();
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public boolean willNotProvideSurface() {
        return mSurfaceCompleter.setException(new DeferrableSurface.SurfaceClosedException(
                "Surface request will not complete."));
    }

    public boolean isServiced() {
        return mSurfaceFuture.isDone();
    }

    public boolean invalidate() {
        willNotProvideSurface();
        if (mOnInvalidated == null) {
            return false;
        }
        mOnInvalidated.run();
        return true;
    }

    public void updateTransformationInfo(TransformationInfo info) {
        TransformationInfoListener listener;
        Executor executor;
        synchronized (this) {
            mTransformationInfo = info;
            listener = mTransformationInfoListener;
            executor = mTransformationInfoExecutor;
        }
        if (listener != null) {
            executor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }

    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        TransformationInfo info;
        synchronized (this) {
            mTransformationInfoListener = listener;
            mTransformationInfoExecutor = executor;
            info = mTransformationInfo;
        }
        if (info != null) {
            executor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }

    /** Listens for changes of the frames' crop and rotation. */
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    /** The crop, rotation and mirroring to apply to the frames. */
    public abstract static class TransformationInfo {
        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract boolean isMirroring();

        public abstract Matrix getSensorToBufferTransform();

        public static TransformationInfo of(Rect cropRect, int rotationDegrees, boolean mirroring,
                Matrix sensorToBufferTransform) {
            return new TransformationInfo() {
                @Override
                public Rect getCropRect() {
                    return cropRect;
                }

                @Override
                public int getRotationDegrees() {
                    return rotationDegrees;
                }

                @Override
                public boolean isMirroring() {
                    return mirroring;
                }

                @Override
                public Matrix getSensorToBufferTransform() {
                    return sensorToBufferTransform;
                }
            };
        }
    }

    /** What became of a provided surface. */
    public abstract static class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;

        public abstract int getResultCode();

        public abstract Surface getSurface();

        static Result of(int code, Surface surface) {
            return new Result() {
                @Override
                public int getResultCode() {
                    return code;
                }

                @Override
                public Surface getSurface() {
                    return surface;
                }
            };
        }
    }
}
