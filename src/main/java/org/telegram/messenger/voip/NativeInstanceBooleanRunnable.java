package org.telegram.messenger.voip;

/**
 * Both flags are captured at construction and share a type, so swapping them at a call site still
 * compiles unnoticed.
 */
public final class NativeInstanceBooleanRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final boolean first;
    public final boolean second;

    public NativeInstanceBooleanRunnable(NativeInstance nativeInstance, boolean first, boolean second) {
        this.nativeInstance = nativeInstance;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        NativeInstance.onBooleanValues(this.nativeInstance, this.first, this.second);
    }
}
