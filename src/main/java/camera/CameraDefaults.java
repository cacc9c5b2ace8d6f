package camera;

import android.content.pm.PackageManager;

import org.telegram.messenger.ApplicationLoader;

/** Defaults of the app's camera. */
public class CameraDefaults {

    /** The app's camera is on where the device has a camera. */
    public static boolean isCameraEnabled() {
        return ApplicationLoader.applicationContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
