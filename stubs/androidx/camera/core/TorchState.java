package androidx.camera.core;

/** Camera library replacement: the torch states a camera reports. */
public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;
}
