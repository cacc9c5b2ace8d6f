/*
 * Defers the static Camera2CameraImpl.useCaseUpdated: the camera, use case id, session config and
 * use case config are fixed in final fields at construction, and run passes those same objects in
 * that order.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Keeps an updated use case's session config.
 */
public final class UseCaseUpdatedTask implements Runnable {
    public final Camera2CameraImpl camera;
    public final String useCaseId;
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;

    public UseCaseUpdatedTask(Camera2CameraImpl camera, String useCaseId, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.useCaseUpdated(camera, useCaseId, sessionConfig, useCaseConfig);
    }
}
