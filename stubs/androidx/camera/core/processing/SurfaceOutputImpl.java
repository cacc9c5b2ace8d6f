package androidx.camera.core.processing;

import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/** Camera library replacement: the SurfaceOutput an edge hands to a processor. */
public final class SurfaceOutputImpl implements SurfaceOutput {
    private final Surface mSurface;
    private Consumer<Event> mEventListener;
    private Executor mExecutor;
    private boolean mHasPendingCloseRequest;
    private boolean mIsClosed;
    private CallbackToFutureAdapter.Completer<Void> mCloseFutureCompleter;
    final ListenableFuture<Void> mCloseFuture;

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
        boolean closeRequested;
        synchronized (this) {
            mExecutor = executor;
            mEventListener = listener;
            closeRequested = mHasPendingCloseRequest;
        }
        if (closeRequested) {
            requestClose();
        }
        return mSurface;
    }

    public void requestClose() {
        Executor executor;
        AtomicReference<Consumer<Event>> eventListenerRef;
        synchronized (this) {
            mHasPendingCloseRequest = mExecutor == null; // told once a processor takes the surface
            if (mExecutor == null || mIsClosed) {
                return;
            }
            executor = mExecutor;
            eventListenerRef = new AtomicReference<>(mEventListener);
        }
        try {
            executor.execute(new u_2(this, eventListenerRef));
        } catch (RejectedExecutionException e) {
            // The processor's thread has already ended: nobody is left to tell.
        }
    }

    static void a(SurfaceOutputImpl surfaceOutput, AtomicReference eventListenerRef) {
        ((Consumer) eventListenerRef.get()).accept(new Event());
    }

    @Override
    public void close() {
        synchronized (this) {
            mIsClosed = true;
        }
        mCloseFutureCompleter.set(null);
    }
}
