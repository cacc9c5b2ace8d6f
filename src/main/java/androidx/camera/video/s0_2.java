package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver holding everything VideoEncoderSession.d needs, so the call happens only when the
 * adapter attaches a completer.
 */
public final class s0_2 implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession a;
    public final SurfaceRequest b;
    public final Timebase c;
    public final VideoValidatedEncoderProfilesProxy d;
    public final MediaSpec e;

    public s0_2(VideoEncoderSession videoEncoderSession, SurfaceRequest surfaceRequest, Timebase timebase2, VideoValidatedEncoderProfilesProxy videoValidatedEncoderProfilesProxy, MediaSpec mediaSpec2) {
        this.a = videoEncoderSession;
        this.b = surfaceRequest;
        this.c = timebase2;
        this.d = videoValidatedEncoderProfilesProxy;
        this.e = mediaSpec2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer goes last, after the five captured values in constructor order. A
        // non-matching order would misroute arguments.
        return VideoEncoderSession.d(this.a, this.b, this.c, this.d, this.e, completer);
    }
}
