package androidx.camera.core;

/** Camera library replacement: the camera's zoom ratio. */
public interface ZoomState {
    float getZoomRatio();
}
