package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

/**
 * Holds off Recorder.a on this recorder, request and timebase until run is called, on whatever
 * executor runs it.
 */
public final class c_2 implements Runnable {
    public final Recorder m;
    public final SurfaceRequest n;
    public final Timebase o;

    public c_2(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase) {
        this.m = recorder;
        this.n = surfaceRequest;
        this.o = timebase;
    }

    @Override
    public final void run() {
        Recorder.a(this.m, this.n, this.o);
    }
}
