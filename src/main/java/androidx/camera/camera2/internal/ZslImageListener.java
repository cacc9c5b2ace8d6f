/*
 * Each time the reader signals an image, passes the reader to the static
 * ZslControlImpl.bufferImage together with the control captured at construction.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Buffers each image of the ZSL reader.
 */
public final class ZslImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public final ZslControlImpl control;

    public ZslImageListener(ZslControlImpl control) {
        this.control = control;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ZslControlImpl.bufferImage(control, imageReaderProxy);
    }
}
