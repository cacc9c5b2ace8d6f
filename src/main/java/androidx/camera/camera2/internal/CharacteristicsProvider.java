package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;

/**
 * Adapts CameraCharacteristicsCompat to the CameraCharacteristicsProvider interface used by
 * workaround code.
 */
public final class CharacteristicsProvider implements CameraCharacteristicsProvider {

    public final CameraCharacteristicsCompat characteristics;

    public CharacteristicsProvider(CameraCharacteristicsCompat cameraCharacteristicsCompat) {
        this.characteristics = cameraCharacteristicsCompat;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
