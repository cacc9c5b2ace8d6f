package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

/** Camera library replacement: the camera's CameraCharacteristics. */
public final class CameraCharacteristicsCompat {
    private final CameraCharacteristics mCharacteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        mCharacteristics = characteristics;
    }

    /**
     * Reads through on each call; CameraX caches some keys.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return mCharacteristics.get(key);
    }
}
