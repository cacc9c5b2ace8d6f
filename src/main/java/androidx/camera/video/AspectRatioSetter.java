package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each VideoSpec.Builder to Recorder.Builder.applyAspectRatio.
 */
public final class AspectRatioSetter implements Consumer {
    public final int ratio;

    public AspectRatioSetter(int aspectRatio) {
        this.ratio = aspectRatio;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.applyAspectRatio(this.ratio, (VideoSpec.Builder) builder);
    }
}
