package androidx.camera.camera2.internal;

import androidx.camera.core.SafeCloseImageReaderProxy;

/**
 * Closes the reader through safeClose when run, on the executing thread.
 */
public final class q2_2 implements Runnable {
    public final SafeCloseImageReaderProxy m;

    public q2_2(SafeCloseImageReaderProxy safecloseimagereaderproxy) {
        m = safecloseimagereaderproxy;
    }

    @Override
    public final void run() {
        m.safeClose();
    }
}
