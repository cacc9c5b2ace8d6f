package androidx.camera.video;

import androidx.camera.video.internal.encoder.VideoEncoderConfig;

import androidx.arch.core.util.Function;

/**
 * Holds no fields, so one shared instance hands each config to VideoCapture.Defaults.a.
 */
public final class o0_2 implements Function {
    public static final o0_2 a = new o0_2();

    private o0_2() {
    }

    @Override
    public final Object apply(Object object) {
        // An input that is not a VideoEncoderConfig fails the cast.
        return VideoCapture.Defaults.a((VideoEncoderConfig) object);
    }
}
