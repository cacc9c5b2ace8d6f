package androidx.camera.core.internal.utils;

/** Camera library replacement: a buffer of the latest items; the oldest goes out when it is full. */
public interface RingBuffer<T> {
    void enqueue(T element);

    T dequeue();

    boolean isEmpty();

    /** Told of each item pushed out of the buffer. */
    interface OnRemoveCallback<T> {
        void onRemove(T element);
    }
}
