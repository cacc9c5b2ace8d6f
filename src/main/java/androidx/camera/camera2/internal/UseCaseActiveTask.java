/*
 * Carries a camera, a use case id and that use case's session and use case configs in final
 * fields, so the static Camera2CameraImpl.useCaseActive runs with exactly the objects passed to
 * the constructor once an executor runs this task.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Keeps an active use case's session config, on the camera's executor.
 */
public final class UseCaseActiveTask implements Runnable {
    public final Camera2CameraImpl camera;
    public final String useCaseId;
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;

    public UseCaseActiveTask(Camera2CameraImpl camera, String useCaseId, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.useCaseActive(camera, useCaseId, sessionConfig, useCaseConfig);
    }
}
