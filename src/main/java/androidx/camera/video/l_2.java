package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.concurrent.Executor;

public final class l_2 implements EncoderFactory {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final l_2 a = new l_2();

    private l_2() {
    }

    @Override
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        // Builds a new EncoderImpl on every call. An invalid config throws InvalidConfigException
        // to the caller.
        return new EncoderImpl(executor, encoderConfig);
    }
}
