package androidx.camera.core.impl;

import android.view.Surface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Camera library replacement: a Surface that is provided later. */
public abstract class DeferrableSurface {
    /** The surface was closed before it could be used. */
    public static final class SurfaceClosedException extends Exception {
        public SurfaceClosedException(String message) {
            super(message);
        }
    }

    private int mUseCount;
    private boolean mClosed;
    private CallbackToFutureAdapter.Completer<Void> mTerminationCompleter;
    private final ListenableFuture<Void> mTerminationFuture;

    public DeferrableSurface() {
        mTerminationFuture = CallbackToFutureAdapter.getFuture(c -> {
            mTerminationCompleter = c;
            return "DeferrableSurface-termination(" + this + ")";
        });
    }

    protected abstract ListenableFuture<Surface> provideSurface();

    public final ListenableFuture<Surface> getSurface() {
        synchronized (this) {
            if (mClosed) {
                return Futures.immediateFailedFuture(
                        new SurfaceClosedException("DeferrableSurface already closed."));
            }
        }
        return provideSurface();
    }

    public void incrementUseCount() throws SurfaceClosedException {
        synchronized (this) {
            if (mUseCount == 0 && mClosed) {
                throw new SurfaceClosedException("Cannot begin use on a closed surface.");
            }
            mUseCount++;
        }
    }

    public void decrementUseCount() {
        boolean terminated;
        synchronized (this) {
            // The count can go below zero on an extra decrement, unlike CameraX, which throws
            // IllegalStateException when the count is already zero.
            mUseCount--;
            terminated = mUseCount == 0 && mClosed;
        }
        if (terminated) {
            mTerminationCompleter.set(null);
        }
    }

    public void close() {
        boolean terminated;
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mClosed = true;
            terminated = mUseCount == 0;
        }
        if (terminated) {
            mTerminationCompleter.set(null);
        }
    }

    public ListenableFuture<Void> getTerminationFuture() {
        return mTerminationFuture;
    }
}
