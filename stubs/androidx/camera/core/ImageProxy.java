package androidx.camera.core;

/** Camera library replacement: one image from the camera; closing it gives its buffer back. */
public interface ImageProxy extends AutoCloseable {

    @Override
    void close();
}
