package androidx.camera.video;

import androidx.core.util.Consumer;

public final class q_2 implements Consumer {
    /**
     * Holds no fields, so one shared instance passes each VideoSpec.Builder to Recorder.h.
     */
    public static final q_2 a = new q_2();

    private q_2() {
    }

    @Override
    public final void accept(Object o) {
        Recorder.h((VideoSpec.Builder) o);
    }
}
