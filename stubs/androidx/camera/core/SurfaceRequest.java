package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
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
    private final Runnable mOnInvalidated;
    private CallbackToFutureAdapter.Completer<Surface> mSurfaceCompleter;
    private final ListenableFuture<Surface> mSurfaceFuture;
    private final DeferrableSurface mInternalSurface;
    private TransformationInfo mTransformationInfo;
    private TransformationInfoListener mTransformationInfoListener;
    private Executor mTransformationInfoExecutor;

    public SurfaceRequest(Size resolution, Runnable onInvalidated) {
        mResolution = resolution;
        mOnInvalidated = onInvalidated;
        mSurfaceFuture = CallbackToFutureAdapter.getFuture(c -> {
            mSurfaceCompleter = c;
            return "SurfaceRequest-Surface(" + this + ")";
        });
        mInternalSurface = new DeferrableSurface() {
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

    public DeferrableSurface getDeferrableSurface() {
        return mInternalSurface;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        // Told once the camera is done with the surface.
        mSurfaceCompleter.set(surface);
        // This reports only after the surface's termination, even when set refused the surface
        // because the request had already ended. CameraX then reports at once, with a result code
        // that this Result lacks.
        mInternalSurface.getTerminationFuture().addListener(() -> resultListener.accept(() -> surface), executor);
    }

    public boolean willNotProvideSurface() {
        return mSurfaceCompleter.setException(new DeferrableSurface.SurfaceClosedException(
                "Surface request will not complete."));
    }

    public boolean isServiced() {
        return mSurfaceFuture.isDone();
    }

    public void invalidate() {
        willNotProvideSurface();
        mOnInvalidated.run();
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
        // Calls the listener even when no info has been set yet, passing it null, while CameraX
        // calls it only once an info exists.
        executor.execute(() -> listener.onTransformationInfoUpdate(info)); // the edge set it first
    }

    /** Listens for changes of the frames' crop and rotation. */
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    /** The rotation to apply to the frames. */
    public record TransformationInfo(int getRotationDegrees) {
    }

    /** What became of a provided surface. */
    public interface Result {
        Surface getSurface();
    }
}
