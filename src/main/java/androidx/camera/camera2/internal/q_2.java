package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Defers Camera2CameraImpl.b with values fixed now. q_2, r_2 and s_2 carry the same fields and
 * differ only in the target method.
 */
public final class q_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final String n;
    public final SessionConfig o;
    public final UseCaseConfig p;

    public q_2(Camera2CameraImpl camera2cameraimpl, String str, SessionConfig sessionconfig, UseCaseConfig usecaseconfig) {
        m = camera2cameraimpl;
        n = str;
        o = sessionconfig;
        p = usecaseconfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.b(m, n, o, p);
    }
}
