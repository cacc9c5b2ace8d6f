package androidx.camera.camera2.internal;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

/**
 * Closes an image that leaves the ZSL ring buffer; one shared instance.
 */
public final class ZslImageRemover implements RingBuffer.OnRemoveCallback {
    public static final ZslImageRemover INSTANCE = new ZslImageRemover();

    private ZslImageRemover() {
    }

    @Override
    public final void onRemove(Object obj) {
        ZslControlImpl.closeImage((ImageProxy) obj);
    }
}
