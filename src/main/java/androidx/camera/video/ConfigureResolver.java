/*
 * Starts encoder configuration when CallbackToFutureAdapter creates its future. attachCompleter
 * passes the session, surface request, timebase, validated encoder profiles and media spec, all
 * fixed at construction, to VideoEncoderSession.configureEncoder, together with the completer that
 * settles the future. The adapter calls attachCompleter once per future, so building another
 * future with the same resolver repeats the configuration with the same values.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver passing the completer and the captured values to VideoEncoderSession.configureEncoder.
 */
public final class ConfigureResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession session;
    public final SurfaceRequest request;
    public final Timebase timebase;
    public final VideoValidatedEncoderProfilesProxy profiles;
    public final MediaSpec spec;

    public ConfigureResolver(VideoEncoderSession videoEncoderSession, SurfaceRequest surfaceRequest, Timebase timebase, VideoValidatedEncoderProfilesProxy videoValidatedEncoderProfilesProxy, MediaSpec mediaSpec) {
        this.session = videoEncoderSession;
        this.request = surfaceRequest;
        this.timebase = timebase;
        this.profiles = videoValidatedEncoderProfilesProxy;
        this.spec = mediaSpec;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.configureEncoder(this.session, this.request, this.timebase, this.profiles, this.spec, completer);
    }
}
