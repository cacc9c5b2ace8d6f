package androidx.camera.core.internal.utils;

/** Camera library replacement: a buffer of the latest items, whose callback is told of the oldest pushed out. */
public interface RingBuffer<T> {
    /** Told of each item pushed out of the buffer. */
    interface OnRemoveCallback<T> {
        void onRemove(T element);
    }
}
