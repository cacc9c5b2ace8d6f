/*
 * A stateless Consumer that applies Recorder.setDefaultRatio to each VideoSpec.Builder it
 * receives, and its private constructor leaves INSTANCE as the only object.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * One shared instance passes each VideoSpec.Builder to Recorder.setDefaultRatio.
 */
public final class DefaultRatioSetter implements Consumer {
    public static final DefaultRatioSetter INSTANCE = new DefaultRatioSetter();

    private DefaultRatioSetter() {
    }

    @Override
    public final void accept(Object o) {
        Recorder.setDefaultRatio((VideoSpec.Builder) o);
    }
}
