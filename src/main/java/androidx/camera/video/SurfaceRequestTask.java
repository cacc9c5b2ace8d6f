/*
 * Queues a call to Recorder.setSurfaceRequest: the recorder, surface request and timebase are
 * fixed at construction and passed in that order when run. SetupVideoTask captures the same three
 * values but calls Recorder.setupVideo.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

/**
 * Runs Recorder.setSurfaceRequest for the captured recorder, request and timebase when run.
 */
public final class SurfaceRequestTask implements Runnable {
    public final Recorder m;
    public final SurfaceRequest n;
    public final Timebase o;

    public SurfaceRequestTask(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase) {
        this.m = recorder;
        this.n = surfaceRequest;
        this.o = timebase;
    }

    @Override
    public final void run() {
        Recorder.setSurfaceRequest(this.m, this.n, this.o);
    }
}
