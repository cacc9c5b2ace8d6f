package org.telegram.messenger.voip;

/**
 * The array is kept by reference, not copied; its contents are read only when run executes, not at
 * construction.
 */
public final class NativeInstanceLongArrayRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final long id;
    public final int[] values;

    public NativeInstanceLongArrayRunnable(NativeInstance nativeInstance, long id, int[] values) {
        this.nativeInstance = nativeInstance;
        this.id = id;
        this.values = values;
    }

    @Override
    public final void run() {
        NativeInstance.onLongArrayValue(this.nativeInstance, this.id, this.values);
    }
}
