package androidx.camera.core.processing;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Camera library replacement: the SurfaceOutput an edge hands to a processor. */
public final class SurfaceOutputImpl implements SurfaceOutput {
    private final Object mLock = new Object();
    private final Surface mSurface;
    private final int mTargets;
    private final int mFormat;
    private final Size mSize;
    private final Size mInputSize;
    private final Rect mInputCropRect;
    private final int mRotationDegrees;
    private final boolean mMirroring;
    private final CameraInternal mCameraInternal;
    private Consumer<Event> mEventListener;
    private Executor mExecutor;
    private boolean mHasPendingCloseRequest;
    private boolean mIsClosed;
    private CallbackToFutureAdapter.Completer<Void> mCloseFutureCompleter;
    private final ListenableFuture<Void> mCloseFuture;

    SurfaceOutputImpl(Surface surface, int targets, int format, Size size, Size inputSize, Rect inputCropRect,
            int rotationDegrees, boolean mirroring, CameraInternal cameraInternal) {
        mSurface = surface;
        mTargets = targets;
        mFormat = format;
        mSize = size;
        mInputSize = inputSize;
        mInputCropRect = new Rect(inputCropRect);
        mRotationDegrees = rotationDegrees;
        mMirroring = mirroring;
        mCameraInternal = cameraInternal;
        mCloseFuture = CallbackToFutureAdapter.getFuture(new t_2(this));
    }

    static Object b(SurfaceOutputImpl surfaceOutput, CallbackToFutureAdapter.Completer completer) {
        surfaceOutput.mCloseFutureCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public Surface getSurface(Executor executor, Consumer<Event> listener) {
        boolean hasPendingCloseRequest;
        synchronized (mLock) {
            mExecutor = executor;
            mEventListener = listener;
            hasPendingCloseRequest = mHasPendingCloseRequest;
        }
        if (hasPendingCloseRequest) {
            requestClose();
        }
        return mSurface;
    }

    public void requestClose() {
        AtomicReference<Consumer<Event>> eventListenerRef = new AtomicReference<>();
        Executor executor = null;
        synchronized (mLock) {
            if (mExecutor == null || mEventListener == null) {
                mHasPendingCloseRequest = true;
            } else if (!mIsClosed) {
                eventListenerRef.set(mEventListener);
                executor = mExecutor;
                mHasPendingCloseRequest = false;
            }
        }
        if (executor != null) {
            try {
                executor.execute(new u_2(this, eventListenerRef));
            } catch (java.util.concurrent.RejectedExecutionException e) {
                // The processor's thread has already ended: nobody is left to tell.
            }
        }
    }

    static void a(SurfaceOutputImpl surfaceOutput, AtomicReference eventListenerRef) {
        ((Consumer) eventListenerRef.get()).accept(Event.of(Event.EVENT_REQUEST_CLOSE, surfaceOutput));
    }

    @Override
    public void close() {
        synchronized (mLock) {
            mIsClosed = true;
        }
        mCloseFutureCompleter.set(null);
    }

    public ListenableFuture<Void> getCloseFuture() {
        return mCloseFuture;
    }

    @Override
    public Size getSize() {
        return mSize;
    }

    @Override
    public int getRotationDegrees() {
        return mRotationDegrees;
    }

    @Override
    public boolean isMirroring() {
        return mMirroring;
    }
}
