package androidx.camera.video;

import android.media.MediaMuxer;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

import java.io.IOException;

/**
 * Supplies a MediaMuxer by passing the captured options and descriptor, plus the requested int and
 * consumer, to RecordingRecord.f.
 */
public final class z_2 implements Recorder.RecordingRecord.MediaMuxerSupplier {
    public final OutputOptions a;
    public final ParcelFileDescriptor b;

    public z_2(OutputOptions options, ParcelFileDescriptor descriptor) {
        this.a = options;
        this.b = descriptor;
    }

    @Override
    public final MediaMuxer get(int n, Consumer consumer) throws IOException {
        // An IOException from RecordingRecord.f reaches the caller unchanged.
        return Recorder.RecordingRecord.f(this.a, this.b, n, consumer);
    }
}
