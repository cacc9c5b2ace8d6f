package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/** Camera library replacement: the executors the camera classes run their work on. */
public final class CameraXExecutors {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CameraX-io");
        t.setDaemon(true);
        return t;
    });

    public static Executor mainThreadExecutor() {
        return newHandlerExecutor(new Handler(Looper.getMainLooper()));
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor ioExecutor() {
        return IO;
    }

    public static Executor newHandlerExecutor(Handler handler) {
        return command -> {
            if (!handler.post(command)) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        };
    }

    public static Executor newSequentialExecutor(Executor delegate) {
        return new Executor() {
            private final ArrayDeque<Runnable> mQueue = new ArrayDeque<>();
            private boolean mRunning;

            @Override
            public void execute(Runnable command) {
                synchronized (mQueue) {
                    mQueue.add(command);
                    if (mRunning) {
                        return;
                    }
                    mRunning = true;
                }
                delegate.execute(this::drain);
            }

            private void drain() {
                while (true) {
                    Runnable next;
                    synchronized (mQueue) {
                        next = mQueue.poll();
                        if (next == null) {
                            mRunning = false;
                            return;
                        }
                    }
                    next.run();
                }
            }
        };
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
