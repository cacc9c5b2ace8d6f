package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver passing the completer and the captured values to VideoEncoderSession.configureEncoder.
 */
public final class ConfigureResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession a;
    public final SurfaceRequest b;
    public final Timebase c;
    public final VideoValidatedEncoderProfilesProxy d;
    public final MediaSpec e;

    public ConfigureResolver(VideoEncoderSession videoEncoderSession, SurfaceRequest surfaceRequest, Timebase timebase, VideoValidatedEncoderProfilesProxy videoValidatedEncoderProfilesProxy, MediaSpec mediaSpec) {
        this.a = videoEncoderSession;
        this.b = surfaceRequest;
        this.c = timebase;
        this.d = videoValidatedEncoderProfilesProxy;
        this.e = mediaSpec;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.configureEncoder(this.a, this.b, this.c, this.d, this.e, completer);
    }
}
