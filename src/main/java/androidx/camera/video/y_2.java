package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class y_2 implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds no fields, so one shared listener serves every scan.
     */
    public static final y_2 a = new y_2();

    private y_2() {
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        // s is the scanned path. The platform passes a null uri when the scan fails.
        Recorder.RecordingRecord.h(s, uri);
    }
}
