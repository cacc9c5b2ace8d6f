package androidx.camera.video;

import java.io.File;

/** Camera library replacement: a recording to a file. */
public final class FileOutputOptions extends OutputOptions {
    final File file;

    public FileOutputOptions(File file) {
        this.file = file;
    }
}
