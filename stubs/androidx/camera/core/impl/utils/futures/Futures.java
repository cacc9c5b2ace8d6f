package androidx.camera.core.impl.utils.futures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Camera library replacement: helpers that make, chain and watch ListenableFutures. */
public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return CallbackToFutureAdapter.getFuture(c -> c.set(value));
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable cause) {
        return CallbackToFutureAdapter.getFuture(c -> c.setException(cause));
    }

    public static <V> V getDone(ListenableFuture<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done, " + future);
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    propagate(function.apply(getDone(input)), completer);
                } catch (Throwable t) {
                    completer.setException(cause(t));
                }
            }, executor);
            return "transformAsync";
        });
    }

    public static <V> void propagate(ListenableFuture<? extends V> future,
            CallbackToFutureAdapter.Completer<V> completer) {
        addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        }, CameraXExecutors.directExecutor());
    }

    public static <V> void addCallback(ListenableFuture<? extends V> future,
            FutureCallback<? super V> callback, Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException | RuntimeException e) {
                callback.onFailure(cause(e));
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    private static Throwable cause(Throwable t) {
        return t instanceof ExecutionException ? t.getCause() : t;
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input,
            androidx.arch.core.util.Function<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, value -> immediateFuture(function.apply(value)), executor);
    }

    public static <V> ListenableFuture<List<V>> allAsList(List<? extends ListenableFuture<? extends V>> futures) {
        return collect(futures, false);
    }

    public static <V> ListenableFuture<List<V>> successfulAsList(List<? extends ListenableFuture<? extends V>> futures) {
        return collect(futures, true);
    }

    private static <V> ListenableFuture<List<V>> collect(List<? extends ListenableFuture<? extends V>> futures,
            boolean nullOnFailure) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            List<V> values = new ArrayList<>(Collections.nCopies(futures.size(), (V) null));
            int[] remaining = {futures.size()};
            if (futures.isEmpty()) {
                completer.set(values);
            }
            for (int i = 0; i < futures.size(); i++) {
                int index = i;
                ListenableFuture<? extends V> future = futures.get(i);
                future.addListener(() -> {
                    try {
                        values.set(index, getDone(future));
                    } catch (ExecutionException | RuntimeException e) {
                        if (!nullOnFailure) {
                            completer.setException(cause(e));
                            return;
                        }
                    }
                    synchronized (values) {
                        if (--remaining[0] == 0) {
                            completer.set(values);
                        }
                    }
                }, CameraXExecutors.directExecutor());
            }
            return "collect[" + futures.size() + "]";
        });
    }
}
