package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured selector and each VideoSpec.Builder to Recorder.Builder.b.
 */
public final class x_2 implements Consumer {
    public final QualitySelector a;

    public x_2(QualitySelector selector) {
        this.a = selector;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.b(this.a, (VideoSpec.Builder) builder);
    }
}
