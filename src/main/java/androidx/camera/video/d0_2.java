package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class d0_2 implements Consumer {
    /**
     * Holds no fields, so this one shared instance serves every caller.
     */
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    @Override
    public final void accept(Object o) {
        // A non-Uri argument fails the cast, while null is passed on.
        Recorder.RecordingRecord.j((Uri) o);
    }
}
