package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Passes the captured int and each VideoSpec.Builder to Recorder.Builder.applyBitrate.
 */
public final class BitrateSetter implements Consumer {
    public final int bitrate;

    public BitrateSetter(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public final void accept(Object builder) {
        Recorder.Builder.applyBitrate(this.bitrate, (VideoSpec.Builder) builder);
    }
}
