package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Third variant of the same capture set, forwarding to Camera2CameraImpl.p. All values are fixed
 * at construction.
 */
public final class s_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final String n;
    public final SessionConfig o;
    public final UseCaseConfig p;

    public s_2(Camera2CameraImpl camera2cameraimpl, String str, SessionConfig sessionconfig, UseCaseConfig usecaseconfig) {
        m = camera2cameraimpl;
        n = str;
        o = sessionconfig;
        p = usecaseconfig;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.p(m, n, o, p);
    }
}
