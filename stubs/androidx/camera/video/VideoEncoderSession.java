/*
 * Unlike CameraX, whose configure refuses to run in any state but NOT_INITIALIZED, configure here
 * sets INITIALIZING without looking at the current state. The encoder config takes the profile's
 * MIME type and frame rate. Its bitrate is the profile's bitrate clamped into the media spec's
 * bitrate range.
 */
package androidx.camera.video;

import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Camera library replacement: one video encoder and the SurfaceRequest it answers with its input Surface. */
final class VideoEncoderSession {
    enum VideoEncoderState { NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED }

    private final Executor mExecutor;
    private final Executor mSequentialExecutor;
    private final EncoderFactory mVideoEncoderFactory;
    Encoder mVideoEncoder;
    Surface mActiveSurface;
    private Encoder.SurfaceInput.OnSurfaceUpdateListener mOnSurfaceUpdateListener;
    private VideoEncoderState mState = VideoEncoderState.NOT_INITIALIZED;
    private ListenableFuture<Void> mReleasedFuture;
    private CallbackToFutureAdapter.Completer<Void> mReleasedCompleter;
    ListenableFuture<Encoder> mReadyToReleaseFuture;
    private CallbackToFutureAdapter.Completer<Encoder> mReadyToReleaseCompleter;

    VideoEncoderSession(EncoderFactory videoEncoderFactory, Executor sequentialExecutor, Executor executor) {
        mVideoEncoderFactory = videoEncoderFactory;
        mSequentialExecutor = sequentialExecutor;
        mExecutor = executor;
    }

    ListenableFuture<Encoder> configure(SurfaceRequest surfaceRequest, Timebase timebase, MediaSpec mediaSpec,
            VideoValidatedEncoderProfilesProxy profiles) {
        mState = VideoEncoderState.INITIALIZING;
        mReleasedFuture = CallbackToFutureAdapter.getFuture(new ReleasedResolver(this));
        mReadyToReleaseFuture = CallbackToFutureAdapter.getFuture(new ReadyToReleaseResolver(this));
        return CallbackToFutureAdapter.getFuture(
                new ConfigureResolver(this, surfaceRequest, timebase, profiles, mediaSpec));
    }

    static Object attachReleased(VideoEncoderSession session, CallbackToFutureAdapter.Completer completer) {
        session.mReleasedCompleter = completer;
        return "ReleasedFuture";
    }

    static Object attachReadyToRelease(VideoEncoderSession session, CallbackToFutureAdapter.Completer completer) {
        session.mReadyToReleaseCompleter = completer;
        return "ReadyToReleaseFuture";
    }

    static Object configureEncoder(VideoEncoderSession session, SurfaceRequest surfaceRequest, Timebase timebase,
            VideoValidatedEncoderProfilesProxy profiles, MediaSpec mediaSpec, CallbackToFutureAdapter.Completer completer) {
        VideoEncoderConfig config = VideoEncoderConfig.of(profiles.videoMime, surfaceRequest.getResolution(),
                mediaSpec.video.bitrate.clamp(profiles.videoBitrate), profiles.videoFrameRate);
        try {
            session.mVideoEncoder = session.mVideoEncoderFactory.createEncoder(session.mExecutor, config);
        } catch (InvalidConfigException e) { // a session whose configuring fails ends at once
            session.terminateNow();
            completer.setException(e);
            return null;
        }
        ((Encoder.SurfaceInput) session.mVideoEncoder.getInput()).setOnSurfaceUpdateListener(session.mSequentialExecutor,
                new EncoderSurfaceListener(session, completer, surfaceRequest));
        return "ConfigureVideoEncoderFuture";
    }

    static void onEncoderSurface(VideoEncoderSession session, CallbackToFutureAdapter.Completer completer,
            SurfaceRequest surfaceRequest, Surface surface) {
        session.mActiveSurface = surface;
        surfaceRequest.provideSurface(surface, session.mSequentialExecutor, new SurfaceResultListener(session));
        session.mState = VideoEncoderState.READY;
        completer.set(session.mVideoEncoder);
    }

    static void onSurfaceResult(VideoEncoderSession session, SurfaceRequest.Result result) {
        session.mActiveSurface = null;
        session.mReadyToReleaseCompleter.set(session.mVideoEncoder);
        session.closeInternal();
    }

    static void notifySurfaceUpdate(VideoEncoderSession session, Surface surface) {
        session.mOnSurfaceUpdateListener.onSurfaceUpdate(surface);
    }

    static void onEncoderReleased(VideoEncoderSession session) {
        session.mReleasedCompleter.set(null);
    }

    ListenableFuture<Void> signalTermination() {
        closeInternal();
        return mReleasedFuture;
    }

    void terminateNow() {
        mState = VideoEncoderState.RELEASED;
        mReadyToReleaseCompleter.set(mVideoEncoder);
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder.getReleasedFuture().addListener(new EncoderReleasedTask(this), mSequentialExecutor);
            mVideoEncoder = null;
        } else {
            mReleasedCompleter.set(null);
        }
    }

    private void closeInternal() {
        if (mState == VideoEncoderState.INITIALIZING || mState == VideoEncoderState.READY) {
            mState = VideoEncoderState.PENDING_RELEASE;
            if (mActiveSurface == null) {
                // The camera holds no surface of this session: nothing to wait for.
                mReadyToReleaseCompleter.set(mVideoEncoder);
            }
        }
    }

    void setOnSurfaceUpdateListener(Encoder.SurfaceInput.OnSurfaceUpdateListener listener) {
        mOnSurfaceUpdateListener = listener;
    }
}
