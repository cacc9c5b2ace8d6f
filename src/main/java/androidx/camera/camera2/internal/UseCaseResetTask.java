/*
 * Stores a camera, a use case id, a session config and a use case config in final fields, so that
 * when an executor runs this task the static Camera2CameraImpl.useCaseReset gets the same four
 * objects given at construction.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Keeps a reset use case's session config and reopens the session.
 */
public final class UseCaseResetTask implements Runnable {
    public final Camera2CameraImpl camera;
    public final String useCaseId;
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;

    public UseCaseResetTask(Camera2CameraImpl camera, String useCaseId, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.useCaseReset(camera, useCaseId, sessionConfig, useCaseConfig);
    }
}
