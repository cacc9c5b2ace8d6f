package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * One shared listener passes each scan's result to RecordingRecord.onScanned.
 */
public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanListener INSTANCE = new ScanListener();

    private ScanListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The platform passes a null uri when the scan fails.
        Recorder.RecordingRecord.onScanned(path, uri);
    }
}
