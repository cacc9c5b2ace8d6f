package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each AudioSpec.Builder to Recorder.Builder.applySource.
 */
public final class AudioSourceSetter implements Consumer {
    public final int source;

    public AudioSourceSetter(int source) {
        this.source = source;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.applySource(this.source, (AudioSpec.Builder) builder);
    }
}
