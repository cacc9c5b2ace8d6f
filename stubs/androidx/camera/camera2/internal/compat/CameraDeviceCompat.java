package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

/** Camera library replacement: a CameraDevice that opens sessions from a SessionConfigurationCompat. */
public final class CameraDeviceCompat {
    private final CameraDevice mCameraDevice;

    public CameraDeviceCompat(CameraDevice cameraDevice) {
        mCameraDevice = cameraDevice;
    }

    public void createCaptureSession(SessionConfigurationCompat config) throws CameraAccessException {
        // Only the API 28 call; CameraX also supports older levels.
        mCameraDevice.createCaptureSession(config.unwrap());
    }
}
