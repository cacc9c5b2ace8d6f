package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

/**
 * Passes each accepted Uri, together with the captured descriptor, to RecordingRecord.e.
 */
public final class a0_2 implements Consumer {
    public final ParcelFileDescriptor a;

    public a0_2(ParcelFileDescriptor descriptor) {
        this.a = descriptor;
    }

    @Override
    public final void accept(Object uri) {
        // Raw Consumer, so a non-Uri argument fails the cast, while null passes through.
        Recorder.RecordingRecord.e(this.a, (Uri) uri);
    }
}
