package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Same captured values as q_2 but forwards to Camera2CameraImpl.e. Keep the order: string, session
 * config, use-case config.
 */
public final class r_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final String n;
    public final SessionConfig o;
    public final UseCaseConfig p;

    public r_2(Camera2CameraImpl camera2cameraimpl, String str, SessionConfig sessionconfig, UseCaseConfig usecaseconfig) {
        m = camera2cameraimpl;
        n = str;
        o = sessionconfig;
        p = usecaseconfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.e(m, n, o, p);
    }
}
