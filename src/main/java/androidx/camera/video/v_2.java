package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each VideoSpec.Builder to Recorder.Builder.a.
 */
public final class v_2 implements Consumer {
    public final int a;

    public v_2(int value) {
        this.a = value;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.a(this.a, (VideoSpec.Builder) builder);
    }
}
