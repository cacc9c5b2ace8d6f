package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

/** Camera library replacement: makes an encoder for a config. */
public interface EncoderFactory {
    Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException;
}
