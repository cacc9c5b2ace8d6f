package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Camera library replacement: the executors the camera classes run their work on. */
public final class CameraXExecutors {
    private static final ExecutorService IO = Executors.newCachedThreadPool(CameraXExecutors::daemon);

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "CameraX");
        t.setDaemon(true);
        return t;
    }

    public static Executor mainThreadExecutor() {
        return newHandlerExecutor(new Handler(Looper.getMainLooper()));
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor ioExecutor() {
        return IO;
    }

    // A task for a handler whose thread has ended is dropped.
    public static Executor newHandlerExecutor(Handler handler) {
        return handler::post;
    }

    // Runs its tasks one at a time, in order, on a thread of its own.
    public static Executor newSequentialExecutor() {
        return Executors.newSingleThreadExecutor(CameraXExecutors::daemon);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
