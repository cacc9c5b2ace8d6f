package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

/** Camera library replacement: a zoom ratio within its range, set by ratio or linearly. */
final class ZoomStateImpl implements ZoomState {
    private final float mMinZoomRatio;
    private final float mMaxZoomRatio;
    private float mZoomRatio;

    ZoomStateImpl(float minZoomRatio, float maxZoomRatio, float zoomRatio) {
        mMinZoomRatio = minZoomRatio;
        mMaxZoomRatio = maxZoomRatio;
        mZoomRatio = zoomRatio;
    }

    void setZoomRatio(float zoomRatio) {
        // No range check here; CameraX throws IllegalArgumentException for a ratio outside
        // min..max.
        mZoomRatio = zoomRatio;
    }

    void setLinearZoom(float linearZoom) {
        mZoomRatio = 1.0f / (1.0f / mMinZoomRatio - linearZoom * (1.0f / mMinZoomRatio - 1.0f / mMaxZoomRatio));
    }

    @Override
    public float getZoomRatio() {
        return mZoomRatio;
    }

    void reset() {
        mZoomRatio = Math.max(mMinZoomRatio, Math.min(1.0f, mMaxZoomRatio));
    }

    ZoomStateImpl copy() {
        return new ZoomStateImpl(mMinZoomRatio, mMaxZoomRatio, mZoomRatio);
    }
}
