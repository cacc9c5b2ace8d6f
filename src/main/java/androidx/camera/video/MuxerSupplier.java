package androidx.camera.video;

import android.media.MediaMuxer;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

import java.io.IOException;

/**
 * Supplies a MediaMuxer from RecordingRecord.createMuxer for the captured options and descriptor.
 */
public final class MuxerSupplier implements Recorder.RecordingRecord.MediaMuxerSupplier {
    public final OutputOptions a;
    public final ParcelFileDescriptor b;

    public MuxerSupplier(OutputOptions options, ParcelFileDescriptor descriptor) {
        this.a = options;
        this.b = descriptor;
    }

    @Override
    public final MediaMuxer get(int n, Consumer consumer) throws IOException {
        return Recorder.RecordingRecord.createMuxer(this.a, this.b, n, consumer);
    }
}
