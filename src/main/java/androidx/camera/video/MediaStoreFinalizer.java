package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri, with the captured output options, to RecordingRecord.clearPending.
 */
public final class MediaStoreFinalizer implements Consumer {
    public final MediaStoreOutputOptions a;

    public MediaStoreFinalizer(MediaStoreOutputOptions options) {
        this.a = options;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.clearPending(this.a, (Uri) uri);
    }
}
