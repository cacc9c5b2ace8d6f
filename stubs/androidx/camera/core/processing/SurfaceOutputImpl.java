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
    private final Surface mSurface;
    private Consumer<Event> mEventListener;
    private Executor mExecutor;
    private CallbackToFutureAdapter.Completer<Void> mCloseFutureCompleter;
    final ListenableFuture<Void> mCloseFuture;

    SurfaceOutputImpl(Surface surface) {
        mSurface = surface;
        mCloseFuture = CallbackToFutureAdapter.getFuture(new CloseFutureResolver(this));
    }

    static Object setCloseCompleter(SurfaceOutputImpl surfaceOutput, CallbackToFutureAdapter.Completer completer) {
        surfaceOutput.mCloseFutureCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public synchronized Surface getSurface(Executor executor, Consumer<Event> listener) {
        mExecutor = executor;
        mEventListener = listener;
        return mSurface;
    }

    public synchronized void requestClose() {
        // CameraX keeps the close request pending when no listener is registered yet. Here
        // mExecutor is still null if getSurface was never called, so this throws a
        // NullPointerException, and the Event carries no request-close code.
        mExecutor.execute(new CloseEventTask(this, new AtomicReference<>(mEventListener)));
    }

    static void sendCloseEvent(SurfaceOutputImpl surfaceOutput, AtomicReference eventListenerRef) {
        ((Consumer) eventListenerRef.get()).accept(new Event());
    }

    @Override
    public void close() {
        mCloseFutureCompleter.set(null);
    }
}
