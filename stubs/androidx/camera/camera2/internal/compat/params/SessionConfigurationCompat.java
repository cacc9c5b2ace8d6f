package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: a SessionConfiguration (outputs, executor, state callback). */
public final class SessionConfigurationCompat {
    private final SessionConfiguration mSessionConfiguration;

    public SessionConfigurationCompat(List<OutputConfiguration> outputs, Executor executor,
            CameraCaptureSession.StateCallback stateCallback) {
        // Always a regular session here; CameraX takes the type as an argument.
        mSessionConfiguration = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs, executor,
                stateCallback);
    }

    public SessionConfiguration unwrap() {
        return mSessionConfiguration;
    }
}
