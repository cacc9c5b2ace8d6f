package org.telegram.messenger.voip;

/**
 * Both flags are captured at construction and share a type, so swapping them at a call site still
 * compiles unnoticed.
 */
public final class NativeInstanceStateRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final boolean connected;
    public final boolean inTransition;

    public NativeInstanceStateRunnable(NativeInstance nativeInstance, boolean connected, boolean inTransition) {
        this.nativeInstance = nativeInstance;
        this.connected = connected;
        this.inTransition = inTransition;
    }

    @Override
    public final void run() {
        NativeInstance.onConnectionState(this.nativeInstance, this.connected, this.inTransition);
    }
}
