package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

/**
 * Captures the same values as c_2 but runs Recorder.k instead.
 */
public final class d_2 implements Runnable {
    public final Recorder m;
    public final SurfaceRequest n;
    public final Timebase o;

    public d_2(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase) {
        this.m = recorder;
        this.n = surfaceRequest;
        this.o = timebase;
    }

    @Override
    public final void run() {
        Recorder.k(this.m, this.n, this.o);
    }
}
