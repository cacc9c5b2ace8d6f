package androidx.camera.camera2.internal;

import androidx.camera.core.SafeCloseImageReaderProxy;

/**
 * Closes the reader through safeClose when run, on the executing thread.
 */
public final class ReaderCloseTask implements Runnable {
    public final SafeCloseImageReaderProxy reader;

    public ReaderCloseTask(SafeCloseImageReaderProxy reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        reader.safeClose();
    }
}
