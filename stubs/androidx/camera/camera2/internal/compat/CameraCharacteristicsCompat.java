package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

/** Camera library replacement: CameraCharacteristics with each value read once and kept. */
public final class CameraCharacteristicsCompat {
    private final CameraCharacteristics mCharacteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> mValues = new HashMap<>();

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        mCharacteristics = characteristics;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(CameraCharacteristics.Key<T> key) {
        if (!mValues.containsKey(key)) {
            mValues.put(key, mCharacteristics.get(key));
        }
        return (T) mValues.get(key);
    }
}
