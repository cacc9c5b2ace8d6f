package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

/**
 * Calls the error listener with its session config on whichever executor runs this task.
 */
public final class w_2 implements Runnable {
    public final SessionConfig.ErrorListener m;
    public final SessionConfig n;

    public w_2(SessionConfig.ErrorListener errorlistener, SessionConfig sessionconfig) {
        m = errorlistener;
        n = sessionconfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.m(m, n);
    }
}
