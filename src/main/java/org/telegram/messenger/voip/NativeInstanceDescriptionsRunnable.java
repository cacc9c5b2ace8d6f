package org.telegram.messenger.voip;

/**
 * The array is kept by reference, not copied; its contents are read only when run executes, not at
 * construction.
 */
public final class NativeInstanceDescriptionsRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final long taskId;
    public final int[] sources;

    public NativeInstanceDescriptionsRunnable(NativeInstance nativeInstance, long taskId, int[] sources) {
        this.nativeInstance = nativeInstance;
        this.taskId = taskId;
        this.sources = sources;
    }

    @Override
    public final void run() {
        NativeInstance.onDescriptionsRequired(this.nativeInstance, this.taskId, this.sources);
    }
}
