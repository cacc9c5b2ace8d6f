package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each VideoSpec.Builder to Recorder.Builder.applyAspectRatio.
 */
public final class AspectRatioSetter implements Consumer {
    public final int a;

    public AspectRatioSetter(int aspectRatio) {
        this.a = aspectRatio;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.applyAspectRatio(this.a, (VideoSpec.Builder) builder);
    }
}
