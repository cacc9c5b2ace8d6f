package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each VideoSpec.Builder to Recorder.Builder.d.
 */
public final class w_2 implements Consumer {
    public final int a;

    public w_2(int value) {
        this.a = value;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.d(this.a, (VideoSpec.Builder) builder);
    }
}
