package org.telegram.messenger.voip;

/**
 * Captures an int and a string at construction; the constructor takes the int before the string,
 * matching the handler's order.
 */
public final class NativeInstancePayloadRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final String payload;
    public final int source;

    public NativeInstancePayloadRunnable(NativeInstance nativeInstance, int source, String payload) {
        this.nativeInstance = nativeInstance;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void run() {
        NativeInstance.onJoinPayload(this.nativeInstance, this.source, this.payload);
    }
}
