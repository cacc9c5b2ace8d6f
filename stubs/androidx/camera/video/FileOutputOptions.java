package androidx.camera.video;

import java.io.File;

/** Camera library replacement: a recording to a file. */
public final class FileOutputOptions extends OutputOptions {
    private final File mFile;

    public FileOutputOptions(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
