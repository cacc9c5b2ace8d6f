package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each AudioSpec.Builder to Recorder.Builder.c.
 */
public final class u_2 implements Consumer {
    public final int a;

    public u_2(int value) {
        this.a = value;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.c(this.a, (AudioSpec.Builder) builder);
    }
}
