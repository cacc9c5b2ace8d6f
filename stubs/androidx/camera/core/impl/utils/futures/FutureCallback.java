package androidx.camera.core.impl.utils.futures;

/** Camera library replacement: callback for the outcome of a future. */
public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
