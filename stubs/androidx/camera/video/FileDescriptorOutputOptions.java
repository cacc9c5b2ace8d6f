package androidx.camera.video;

import android.os.ParcelFileDescriptor;

/** Camera library replacement: a recording to an open file descriptor. */
public final class FileDescriptorOutputOptions extends OutputOptions {
    private final ParcelFileDescriptor mParcelFileDescriptor;

    public FileDescriptorOutputOptions(ParcelFileDescriptor parcelFileDescriptor) {
        mParcelFileDescriptor = parcelFileDescriptor;
    }

    public ParcelFileDescriptor getParcelFileDescriptor() {
        return mParcelFileDescriptor;
    }
}
