package androidx.camera.core.processing;

import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Camera library replacement: the SurfaceOutput an edge hands to a processor. */
public final class SurfaceOutputImpl implements SurfaceOutput {
    private final Object mLock = new Object();
    private final Surface mSurface;
    private Consumer<Event> mEventListener;
    private Executor mExecutor;
    private boolean mHasPendingCloseRequest;
    private boolean mIsClosed;
    private CallbackToFutureAdapter.Completer<Void> mCloseFutureCompleter;
    private final ListenableFuture<Void> mCloseFuture;

    SurfaceOutputImpl(Surface surface) {
        mSurface = surface;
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
        ((Consumer) eventListenerRef.get()).accept(new Event());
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
}
