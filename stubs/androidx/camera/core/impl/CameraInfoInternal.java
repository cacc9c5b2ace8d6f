package androidx.camera.core.impl;

/** Camera library replacement: what a camera tells about itself. */
public interface CameraInfoInternal {
    String getCameraId();
}
