package androidx.camera.core;

/** Camera library replacement: the camera's zoom: ratio, its range and the linear value. */
public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
