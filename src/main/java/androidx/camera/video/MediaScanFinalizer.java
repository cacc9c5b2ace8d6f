/*
 * Finalizer for a MediaStore output: the Uri of the finished recording goes, with the output
 * options and Context fixed at construction, to RecordingRecord.scanFile. The Context reference is
 * kept for the life of this listener.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri, with the captured options and context, to RecordingRecord.scanFile.
 */
public final class MediaScanFinalizer implements Consumer {
    public final MediaStoreOutputOptions options;
    public final Context context;

    public MediaScanFinalizer(MediaStoreOutputOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.scanFile(this.options, this.context, (Uri) uri);
    }
}
