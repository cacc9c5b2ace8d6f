package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri, with the captured output options, to RecordingRecord.clearPending.
 */
public final class MediaStoreFinalizer implements Consumer {
    public final MediaStoreOutputOptions options;

    public MediaStoreFinalizer(MediaStoreOutputOptions options) {
        this.options = options;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.clearPending(this.options, (Uri) uri);
    }
}
