package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri, with the captured options and context, to RecordingRecord.d.
 */
public final class c0_2 implements Consumer {
    public final MediaStoreOutputOptions a;
    public final Context b;

    public c0_2(MediaStoreOutputOptions options, Context context) {
        this.a = options;
        this.b = context;
    }

    @Override
    public final void accept(Object uri) {
        // The options go first and the context second, matching the constructor order.
        Recorder.RecordingRecord.d(this.a, this.b, (Uri) uri);
    }
}
