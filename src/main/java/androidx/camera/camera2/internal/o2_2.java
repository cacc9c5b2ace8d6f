package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Routes each image-available event from the reader to ZslControlImpl.a, together with the owning
 * control.
 */
public final class o2_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final ZslControlImpl a;

    public o2_2(ZslControlImpl zslcontrolimpl) {
        a = zslcontrolimpl;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imagereaderproxy) {
        ZslControlImpl.a(a, imagereaderproxy);
    }
}
