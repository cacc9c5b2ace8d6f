package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

/** Camera library replacement: a zoom ratio within its range, with the matching linear value. */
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
        if (zoomRatio > mMaxZoomRatio || zoomRatio < mMinZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + zoomRatio + " is not within valid range ["
                    + mMinZoomRatio + " , " + mMaxZoomRatio + "]");
        }
        mZoomRatio = zoomRatio;
    }

    void setLinearZoom(float linearZoom) {
        if (linearZoom > 1.0f || linearZoom < 0f) {
            throw new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0..1]");
        }
        float cropWidthMin = 1.0f / mMaxZoomRatio;
        float cropWidthMax = 1.0f / mMinZoomRatio;
        mZoomRatio = 1.0f / (cropWidthMax - linearZoom * (cropWidthMax - cropWidthMin));
    }

    @Override
    public float getZoomRatio() {
        return mZoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return mMaxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return mMinZoomRatio;
    }

    @Override
    public float getLinearZoom() {
        if (mMaxZoomRatio == mMinZoomRatio) {
            return 0f;
        }
        float cropWidth = 1.0f / mZoomRatio;
        float cropWidthMin = 1.0f / mMaxZoomRatio;
        float cropWidthMax = 1.0f / mMinZoomRatio;
        return (cropWidthMax - cropWidth) / (cropWidthMax - cropWidthMin);
    }

    ZoomStateImpl copy() {
        return new ZoomStateImpl(mMinZoomRatio, mMaxZoomRatio, mZoomRatio);
    }
}
