package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri, with the captured output options, to RecordingRecord.a.
 */
public final class b0_2 implements Consumer {
    public final MediaStoreOutputOptions a;

    public b0_2(MediaStoreOutputOptions options) {
        this.a = options;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.a(this.a, (Uri) uri);
    }
}
