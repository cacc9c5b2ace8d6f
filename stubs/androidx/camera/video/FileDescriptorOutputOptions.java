package androidx.camera.video;

import android.os.ParcelFileDescriptor;

/** Camera library replacement: a recording to an open file descriptor. */
public final class FileDescriptorOutputOptions extends OutputOptions {
    final ParcelFileDescriptor descriptor;

    public FileDescriptorOutputOptions(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
