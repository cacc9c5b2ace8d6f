/*
 * A Runnable that calls Recorder.setupVideo with the recorder, surface request and timebase given
 * to its constructor. Nothing here changes after construction, so each run repeats the call with
 * those same three values.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

/**
 * Captures the same values as SurfaceRequestTask but runs Recorder.setupVideo instead.
 */
public final class SetupVideoTask implements Runnable {
    public final Recorder m;
    public final SurfaceRequest n;
    public final Timebase o;

    public SetupVideoTask(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase) {
        this.m = recorder;
        this.n = surfaceRequest;
        this.o = timebase;
    }

    @Override
    public final void run() {
        Recorder.setupVideo(this.m, this.n, this.o);
    }
}
