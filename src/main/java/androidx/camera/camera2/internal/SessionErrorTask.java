package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

/**
 * Calls the error listener with its session config on whichever executor runs this task.
 */
public final class SessionErrorTask implements Runnable {
    public final SessionConfig.ErrorListener listener;
    public final SessionConfig sessionConfig;

    public SessionErrorTask(SessionConfig.ErrorListener listener, SessionConfig sessionConfig) {
        this.listener = listener;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.notifyError(listener, sessionConfig);
    }
}
