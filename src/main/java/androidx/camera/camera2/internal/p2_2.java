package androidx.camera.camera2.internal;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

/**
 * Stateless ring-buffer removal hook, shared as a. Every evicted element must be an ImageProxy.
 */
public final class p2_2 implements RingBuffer.OnRemoveCallback {
    public static final p2_2 a = new p2_2();

    private p2_2() {
    }

    @Override
    public final void onRemove(Object obj) {
        ZslControlImpl.b((ImageProxy) obj);
    }
}
