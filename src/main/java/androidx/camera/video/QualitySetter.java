/*
 * Applies one QualitySelector, fixed at construction, to every VideoSpec.Builder it receives
 * through Recorder.Builder.applyQuality. An input of another type throws ClassCastException.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured selector and each VideoSpec.Builder to Recorder.Builder.applyQuality.
 */
public final class QualitySetter implements Consumer {
    public final QualitySelector selector;

    public QualitySetter(QualitySelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.applyQuality(this.selector, (VideoSpec.Builder) builder);
    }
}
