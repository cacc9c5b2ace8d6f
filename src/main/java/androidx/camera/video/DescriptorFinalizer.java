/*
 * Finalizer for a file-descriptor output: each accepted Uri goes, with the ParcelFileDescriptor
 * fixed at construction, to RecordingRecord.closeDescriptor. The listener keeps that descriptor
 * reference for as long as it lives.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

/**
 * Passes each accepted Uri, with the captured descriptor, to RecordingRecord.closeDescriptor.
 */
public final class DescriptorFinalizer implements Consumer {
    public final ParcelFileDescriptor descriptor;

    public DescriptorFinalizer(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.closeDescriptor(this.descriptor, (Uri) uri);
    }
}
