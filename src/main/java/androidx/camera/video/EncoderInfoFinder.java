/*
 * A stateless Function that maps a VideoEncoderConfig to the result of
 * VideoCapture.Defaults.findEncoderInfo, and its private constructor leaves INSTANCE as the only
 * object.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.VideoEncoderConfig;

import androidx.arch.core.util.Function;

/**
 * One shared instance hands each config to VideoCapture.Defaults.findEncoderInfo.
 */
public final class EncoderInfoFinder implements Function {
    public static final EncoderInfoFinder INSTANCE = new EncoderInfoFinder();

    private EncoderInfoFinder() {
    }

    @Override
    public final Object apply(Object object) {
        // An input of any other type throws ClassCastException.
        return VideoCapture.Defaults.findEncoderInfo((VideoEncoderConfig) object);
    }
}
