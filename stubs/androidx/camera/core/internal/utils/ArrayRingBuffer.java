package androidx.camera.core.internal.utils;

import java.util.ArrayDeque;

/** Camera library replacement: a RingBuffer of fixed capacity that hands evicted items to a callback. */
public class ArrayRingBuffer<T> implements RingBuffer<T> {
    private final int mCapacity;
    private final ArrayDeque<T> mBuffer;
    private final OnRemoveCallback<T> mOnRemoveCallback;

    public ArrayRingBuffer(int capacity, OnRemoveCallback<T> onRemoveCallback) {
        mCapacity = capacity;
        mBuffer = new ArrayDeque<>(capacity);
        mOnRemoveCallback = onRemoveCallback;
    }

    @Override
    public void enqueue(T element) {
        T removed = null;
        synchronized (mBuffer) {
            if (mBuffer.size() >= mCapacity) {
                removed = mBuffer.pollFirst();
            }
            mBuffer.addLast(element);
        }
        if (removed != null) {
            mOnRemoveCallback.onRemove(removed);
        }
    }

    @Override
    public T dequeue() {
        synchronized (mBuffer) {
            return mBuffer.pollLast();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (mBuffer) {
            return mBuffer.isEmpty();
        }
    }
}
