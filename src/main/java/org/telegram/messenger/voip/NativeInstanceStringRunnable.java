package org.telegram.messenger.voip;

/**
 * Captures an int and a string at construction; the constructor takes the int before the string,
 * matching the handler's order.
 */
public final class NativeInstanceStringRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final String text;
    public final int value;

    public NativeInstanceStringRunnable(NativeInstance nativeInstance, int value, String text) {
        this.nativeInstance = nativeInstance;
        this.value = value;
        this.text = text;
    }

    @Override
    public final void run() {
        NativeInstance.onStringValue(this.nativeInstance, this.value, this.text);
    }
}
