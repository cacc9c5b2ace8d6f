package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * A file output's finalizer: one shared instance passes each Uri to RecordingRecord.finalizeFile.
 */
public final class FileFinalizer implements Consumer {
    public static final FileFinalizer INSTANCE = new FileFinalizer();

    private FileFinalizer() {
    }

    @Override
    public final void accept(Object o) {
        Recorder.RecordingRecord.finalizeFile((Uri) o);
    }
}
