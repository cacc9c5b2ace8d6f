/*
 * Supplies encoders through the EncoderFactory interface: the single shared instance creates a new
 * EncoderImpl on every call and passes the executor and config through unchanged.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.concurrent.Executor;

/**
 * The default encoder factory: one shared instance makes an EncoderImpl for each config.
 */
public final class DefaultEncoderFactory implements EncoderFactory {
    /**
     * The factory holds no state, so this one instance serves every caller.
     */
    public static final DefaultEncoderFactory INSTANCE = new DefaultEncoderFactory();

    private DefaultEncoderFactory() {
    }

    @Override
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        // The declared InvalidConfigException can come only from the EncoderImpl constructor, the
        // sole statement here, and then no encoder is returned.
        return new EncoderImpl(executor, encoderConfig);
    }
}
