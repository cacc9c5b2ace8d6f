package androidx.camera.core;

/** Camera library replacement: the aspect ratios a use case can ask for. */
public final class AspectRatio {
    public static final int RATIO_DEFAULT = -1;
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
