/*
 * Creates the MediaMuxer for one recording. get passes the output options and file descriptor
 * fixed at construction, plus its own int and Consumer arguments, to RecordingRecord.createMuxer,
 * and returns the muxer that call makes.
 */
package androidx.camera.video;

import android.media.MediaMuxer;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

import java.io.IOException;

/**
 * Supplies a MediaMuxer from RecordingRecord.createMuxer for the captured options and descriptor.
 */
public final class MuxerSupplier implements Recorder.RecordingRecord.MediaMuxerSupplier {
    public final OutputOptions options;
    public final ParcelFileDescriptor descriptor;

    public MuxerSupplier(OutputOptions options, ParcelFileDescriptor descriptor) {
        this.options = options;
        this.descriptor = descriptor;
    }

    @Override
    public final MediaMuxer get(int n, Consumer consumer) throws IOException {
        // Any IOException from createMuxer reaches the caller of get unchanged, and then no muxer
        // is returned.
        return Recorder.RecordingRecord.createMuxer(this.options, this.descriptor, n, consumer);
    }
}
