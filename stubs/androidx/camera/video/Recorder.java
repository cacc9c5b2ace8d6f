package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.AudioEncoderConfig;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: the VideoOutput that records the camera's frames and audio to a file or MediaStore. */
public final class Recorder implements VideoOutput {
    private static final String TAG = "Recorder";

    enum State { CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, ERROR }

    enum AudioState { DISABLED, ENABLED, ERROR_ENCODER, ERROR_SOURCE }

    static final QualitySelector DEFAULT_QUALITY_SELECTOR = QualitySelector.fromOrderedList(
            java.util.Arrays.asList(Quality.FHD, Quality.HD, Quality.SD));
    static final EncoderFactory DEFAULT_ENCODER_FACTORY = l_2.a;

    private final Object mLock = new Object();
    private final Executor mExecutor;
    final Executor mSequentialExecutor;
    private final MediaSpec mMediaSpec;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // Guarded by mLock.
    private State mState = State.CONFIGURING;
    private RecordingRecord mPendingRecordingRecord;
    private RecordingRecord mActiveRecordingRecord;
    private long mLastGeneratedRecordingId;

    // Used on the sequential executor only.
    SurfaceRequest mLatestSurfaceRequest;
    Timebase mVideoSourceTimebase;
    private VideoEncoderSession mVideoEncoderSession;
    private VideoEncoderSession mVideoEncoderSessionToRelease;
    Encoder mVideoEncoder;
    private Encoder mAudioEncoder;
    private AudioSource mAudioSource;
    private Surface mActiveSurface;
    private VideoOutput.SourceState mSourceState = VideoOutput.SourceState.INACTIVE;
    private SurfaceRequest.TransformationInfo mTransformationInfo;
    private boolean mNeedsResetBeforeNextStart;
    private Runnable mSourceNonStreamingTimeout;
    private boolean mInProgressRecordingStopping;
    private MediaMuxer mMediaMuxer;
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    private MediaFormat mVideoOutputConfig;
    private MediaFormat mAudioOutputConfig;
    private EncodedData mPendingFirstVideoData;
    private final List<EncodedData> mPendingAudioData = new ArrayList<>();
    private Uri mOutputUri = Uri.EMPTY;
    private long mFirstRecordingVideoDataTimeUs = -1;
    private long mRecordingBytes;
    private long mRecordingDurationNs;
    private AudioState mAudioState = AudioState.DISABLED;
    private Throwable mAudioErrorCause;
    private int mRecordingStopError = VideoRecordEvent.Finalize.ERROR_NONE;
    private Throwable mRecordingStopErrorCause;

    Recorder(MediaSpec mediaSpec) {
        mExecutor = CameraXExecutors.ioExecutor();
        mSequentialExecutor = CameraXExecutors.newSequentialExecutor(mExecutor);
        // A default aspect ratio becomes 16:9.
        mMediaSpec = mediaSpec.getVideoSpec().getAspectRatio() != AspectRatio.RATIO_DEFAULT ? mediaSpec
                : mediaSpec.toBuilder().configureVideo(q_2.a).build();
    }

    static void h(VideoSpec.Builder builder) {
        builder.setAspectRatio(AspectRatio.RATIO_16_9);
    }

    @Override
    public MediaSpec getMediaSpec() {
        return mMediaSpec;
    }

    public QualitySelector getQualitySelector() {
        return mMediaSpec.getVideoSpec().getQualitySelector();
    }

    public int getAspectRatio() {
        return mMediaSpec.getVideoSpec().getAspectRatio();
    }

    public int getTargetVideoEncodingBitRate() {
        return mMediaSpec.getVideoSpec().getBitrate().getUpper();
    }

    public int getAudioSource() {
        return mMediaSpec.getAudioSpec().getSource();
    }

    State getState() {
        synchronized (mLock) {
            return mState;
        }
    }

    // ---- Surface and source from the camera side ----

    @Override
    public void onSurfaceRequested(SurfaceRequest request, Timebase timebase) {
        synchronized (mLock) {
            if (mState == State.ERROR) {
                mState = State.CONFIGURING;
            }
        }
        mSequentialExecutor.execute(new c_2(this, request, timebase));
    }

    // A new request replaces the latest one and is configured.
    static void a(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        if (recorder.mLatestSurfaceRequest != null && !recorder.mLatestSurfaceRequest.isServiced()) {
            recorder.mLatestSurfaceRequest.willNotProvideSurface();
        }
        recorder.mLatestSurfaceRequest = request;
        recorder.mVideoSourceTimebase = timebase;
        recorder.configureInternal(request, timebase);
    }

    private void configureInternal(SurfaceRequest request, Timebase timebase) {
        if (request.isServiced()) {
            Log.w(TAG, "Ignore the SurfaceRequest since it is already served.");
            return;
        }
        request.setTransformationInfoListener(mSequentialExecutor, new b_2(this));
        ListenableFuture<Void> safeToClose = mVideoEncoderSession == null
                ? Futures.immediateFuture(null) : mVideoEncoderSession.signalTermination();
        safeToClose.addListener(new d_2(this, request, timebase), mSequentialExecutor);
    }

    // The previous encoder session is released: set up a new one for the request.
    static void k(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        if (request.isServiced() || (recorder.mVideoEncoderSession != null
                && recorder.mVideoEncoderSession.isConfiguredSurfaceRequest(request))) {
            Log.w(TAG, "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced());
            return;
        }
        VideoEncoderSession session = new VideoEncoderSession(DEFAULT_ENCODER_FACTORY,
                recorder.mSequentialExecutor, recorder.mExecutor);
        recorder.mVideoEncoderSession = session;
        VideoValidatedEncoderProfilesProxy profiles = VideoValidatedEncoderProfilesProxy.from(request.getResolution());
        Futures.addCallback(session.configure(request, timebase, recorder.mMediaSpec, profiles),
                new FutureCallback<Encoder>() {
                    @Override
                    public void onSuccess(Encoder encoder) {
                        if (encoder == null) {
                            session.terminateNow();
                            return;
                        }
                        recorder.onVideoEncoderReady(session);
                        recorder.onConfigured();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        recorder.onConfigureFailed(t);
                    }
                }, recorder.mSequentialExecutor);
    }

    private void onVideoEncoderReady(VideoEncoderSession session) {
        mVideoEncoder = session.getVideoEncoder();
        mActiveSurface = session.getActiveSurface();
        setLatestSurface(mActiveSurface);
        session.setOnSurfaceUpdateListener(mSequentialExecutor, new k_2(this));
        session.getReadyToReleaseFuture().addListener(() -> {
            // The camera is done with the surface: release the encoder once no recording uses it.
            if (mVideoEncoder == session.getVideoEncoder() || session.getVideoEncoder() == null) {
                mVideoEncoder = null;
                mActiveSurface = null;
            }
            if (mInProgressRecordingStopping || activeRecording() == null) {
                session.terminateNow();
            } else {
                mVideoEncoderSessionToRelease = session;
            }
        }, mSequentialExecutor);
    }

    private void onConfigured() {
        boolean startPending;
        synchronized (mLock) {
            startPending = mState == State.PENDING_RECORDING || mState == State.PENDING_PAUSED;
            if (mState == State.CONFIGURING) {
                mState = State.IDLING;
            }
        }
        if (startPending) {
            tryServicePendingRecording();
        }
    }

    private void onConfigureFailed(Throwable t) {
        Log.e(TAG, "Video encoder failed to configure", t);
        RecordingRecord pending;
        synchronized (mLock) {
            mState = State.ERROR;
            pending = mPendingRecordingRecord;
            mPendingRecordingRecord = null;
        }
        if (pending != null) {
            finalizePendingRecording(pending, VideoRecordEvent.Finalize.ERROR_RECORDER_ERROR, t);
        }
    }

    static void o(Recorder recorder, SurfaceRequest.TransformationInfo transformationInfo) {
        recorder.mTransformationInfo = transformationInfo;
    }

    void setLatestSurface(Surface surface) {
        mActiveSurface = surface;
    }

    @Override
    public void onSourceStateChanged(VideoOutput.SourceState sourceState) {
        mSequentialExecutor.execute(new h_2(this, sourceState));
    }

    static void i(Recorder recorder, VideoOutput.SourceState sourceState) {
        VideoOutput.SourceState old = recorder.mSourceState;
        recorder.mSourceState = sourceState;
        if (old == sourceState) {
            return;
        }
        if (sourceState == VideoOutput.SourceState.INACTIVE) {
            if (recorder.mActiveSurface != null) {
                recorder.mNeedsResetBeforeNextStart = true;
            }
            RecordingRecord active = recorder.activeRecording();
            if (active != null) {
                recorder.stopInternal(active, VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null, -1);
            }
        } else if (sourceState == VideoOutput.SourceState.ACTIVE_NON_STREAMING
                && recorder.mSourceNonStreamingTimeout != null) {
            recorder.mMainHandler.removeCallbacks(recorder.mSourceNonStreamingTimeout);
            recorder.mSourceNonStreamingTimeout = null;
            signalSourceStopped(recorder.mVideoEncoder);
        }
    }

    private static void signalSourceStopped(Encoder encoder) {
        if (encoder instanceof EncoderImpl) {
            ((EncoderImpl) encoder).signalSourceStopped();
        }
    }

    private RecordingRecord activeRecording() {
        synchronized (mLock) {
            return mActiveRecordingRecord;
        }
    }

    // ---- Recordings ----

    public PendingRecording prepareRecording(Context context, FileOutputOptions fileOutputOptions) {
        return new PendingRecording(context, this, fileOutputOptions);
    }

    public PendingRecording prepareRecording(Context context, FileDescriptorOutputOptions fileDescriptorOutputOptions) {
        return new PendingRecording(context, this, fileDescriptorOutputOptions);
    }

    public PendingRecording prepareRecording(Context context, MediaStoreOutputOptions mediaStoreOutputOptions) {
        return new PendingRecording(context, this, mediaStoreOutputOptions);
    }

    Recording start(PendingRecording pendingRecording) {
        RecordingRecord record;
        State state;
        synchronized (mLock) {
            if (mPendingRecordingRecord != null) {
                throw new IllegalStateException("A pending recording already exists.");
            }
            if (mActiveRecordingRecord != null) {
                throw new IllegalStateException("A recording is already in progress.");
            }
            record = new RecordingRecord(pendingRecording, ++mLastGeneratedRecordingId);
            state = mState;
        }
        try {
            record.initializeRecording(pendingRecording.getApplicationContext());
        } catch (IOException e) {
            finalizePendingRecording(record, VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS, e);
            return new Recording(this, record.getRecordingId());
        }
        synchronized (mLock) {
            mPendingRecordingRecord = record;
            mState = State.PENDING_RECORDING;
        }
        if (state == State.IDLING) {
            mSequentialExecutor.execute(new s_2(this));
        } else if (state == State.ERROR) {
            mSequentialExecutor.execute(new t_2(this));
        }
        return new Recording(this, record.getRecordingId());
    }

    // start() in ERROR: configure again with the latest request.
    static void c(Recorder recorder) {
        synchronized (recorder.mLock) {
            recorder.mState = State.PENDING_RECORDING;
        }
        recorder.mVideoEncoderSession = null;
        recorder.configureInternal(recorder.mLatestSurfaceRequest, recorder.mVideoSourceTimebase);
    }

    void tryServicePendingRecording() {
        RecordingRecord toStart = null;
        RecordingRecord toFinalize = null;
        boolean paused = false;
        boolean reset = false;
        synchronized (mLock) {
            if ((mState != State.PENDING_RECORDING && mState != State.PENDING_PAUSED)
                    || mActiveRecordingRecord != null) {
                return;
            }
            if (mNeedsResetBeforeNextStart) {
                reset = true;
                mState = State.PENDING_RECORDING;
            } else if (mSourceState == VideoOutput.SourceState.INACTIVE) {
                toFinalize = mPendingRecordingRecord;
                mPendingRecordingRecord = null;
                mState = State.IDLING;
            } else if (mVideoEncoder != null) {
                paused = mState == State.PENDING_PAUSED;
                toStart = mPendingRecordingRecord;
                mActiveRecordingRecord = toStart;
                mPendingRecordingRecord = null;
                mState = paused ? State.PAUSED : State.RECORDING;
            }
        }
        if (reset) {
            // The camera's surface went away: drop the encoder and ask for a new surface.
            mNeedsResetBeforeNextStart = false;
            synchronized (mLock) {
                mState = State.PENDING_RECORDING;
            }
            mVideoEncoder = null;
            mActiveSurface = null;
            mLatestSurfaceRequest.invalidate();
        } else if (toFinalize != null) {
            finalizePendingRecording(toFinalize, VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null);
        } else if (toStart != null) {
            startRecording(toStart, paused);
        }
    }

    private void startRecording(RecordingRecord record, boolean paused) {
        mRecordingBytes = 0;
        mRecordingDurationNs = 0;
        mFirstRecordingVideoDataTimeUs = -1;
        mRecordingStopError = VideoRecordEvent.Finalize.ERROR_NONE;
        mRecordingStopErrorCause = null;
        mAudioErrorCause = null;
        mOutputUri = Uri.EMPTY;
        mInProgressRecordingStopping = false;
        mAudioState = AudioState.DISABLED;
        if (record.hasAudioEnabled()) {
            setupAudio();
        }
        List<ListenableFuture<Void>> futures = new ArrayList<>();
        futures.add(CallbackToFutureAdapter.getFuture(new m_2(this, record)));
        if (mAudioState == AudioState.ENABLED) {
            futures.add(CallbackToFutureAdapter.getFuture(new n_2(this, record)));
        }
        int[] remaining = {futures.size()};
        for (ListenableFuture<Void> future : futures) {
            Futures.addCallback(future, new FutureCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (--remaining[0] == 0) {
                        finalizeInProgressRecording(record);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mRecordingStopError = VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED;
                    mRecordingStopErrorCause = t;
                    onSuccess(null);
                }
            }, mSequentialExecutor);
        }
        if (mAudioState == AudioState.ENABLED) {
            mAudioSource.start();
            mAudioEncoder.start();
        }
        mVideoEncoder.start();
        record.updateVideoRecordEvent(new VideoRecordEvent.Start(record.getOutputOptions(), getInProgressRecordingStats()));
        if (paused) {
            b(this, record);
        }
    }

    private void setupAudio() {
        AudioSpec audioSpec = mMediaSpec.getAudioSpec();
        try {
            mAudioSource = new AudioSource(audioSpec.getSource(), 44100, 1);
            mAudioEncoder = DEFAULT_ENCODER_FACTORY.createEncoder(mExecutor,
                    new AudioEncoderConfig(MediaFormat.MIMETYPE_AUDIO_AAC, mVideoSourceTimebase, 64000, 44100, 1));
            mAudioSource.setBufferProvider((Encoder.ByteBufferInput) mAudioEncoder.getInput());
            mAudioState = AudioState.ENABLED;
        } catch (Exception e) {
            mAudioState = e instanceof AudioSource.AudioSourceAccessException ? AudioState.ERROR_SOURCE : AudioState.ERROR_ENCODER;
            mAudioErrorCause = e;
            if (mAudioSource != null) {
                mAudioSource.release();
                mAudioSource = null;
            }
        }
    }

    // The video encoding future: it completes when the video encoder stops.
    static Object g(Recorder recorder, RecordingRecord record, CallbackToFutureAdapter.Completer completer) {
        recorder.mVideoEncoder.setEncoderCallback(new EncoderCallback() {
            @Override
            public void onEncodeStop() {
                completer.set(null);
            }

            @Override
            public void onEncodeError(EncodeException e) {
                completer.setException(e);
            }

            @Override
            public void onEncodedData(EncodedData encodedData) {
                if (recorder.mMediaMuxer == null) {
                    if (!encodedData.isKeyFrame()) {
                        // The file must begin with a key frame.
                        recorder.mVideoEncoder.requestKeyFrame();
                        return;
                    }
                    recorder.mPendingFirstVideoData = encodedData;
                    recorder.setupAndStartMediaMuxer(record);
                } else {
                    recorder.writeVideoData(encodedData, record);
                }
            }

            @Override
            public void onOutputConfigUpdate(MediaFormat outputFormat) {
                recorder.mVideoOutputConfig = outputFormat;
            }
        }, recorder.mSequentialExecutor);
        return "videoEncodingFuture";
    }

    // The audio encoding future: it completes when the audio encoder stops, or at the first audio error.
    static Object n(Recorder recorder, RecordingRecord record, CallbackToFutureAdapter.Completer completer) {
        Consumer<Throwable> audioErrorConsumer = new p_2(recorder, completer);
        recorder.mAudioSource.setAudioSourceCallback(recorder.mSequentialExecutor, new AudioSource.AudioSourceCallback() {
            @Override
            public void onSilenceStateChanged(boolean silenced) {
            }

            @Override
            public void onError(Throwable t) {
                audioErrorConsumer.accept(t);
            }
        });
        recorder.mAudioEncoder.setEncoderCallback(new EncoderCallback() {
            @Override
            public void onEncodeStop() {
                completer.set(null);
            }

            @Override
            public void onEncodeError(EncodeException e) {
                audioErrorConsumer.accept(e);
            }

            @Override
            public void onEncodedData(EncodedData encodedData) {
                if (recorder.mAudioState != AudioState.ENABLED) {
                    return;
                }
                if (recorder.mMediaMuxer == null) {
                    recorder.mPendingAudioData.add(encodedData);
                    recorder.setupAndStartMediaMuxer(record);
                } else {
                    recorder.writeAudioData(encodedData, record);
                }
            }

            @Override
            public void onOutputConfigUpdate(MediaFormat outputFormat) {
                recorder.mAudioOutputConfig = outputFormat;
            }
        }, recorder.mSequentialExecutor);
        return "audioEncodingFuture";
    }

    static void l(Recorder recorder, CallbackToFutureAdapter.Completer completer, Throwable throwable) {
        if (recorder.mAudioErrorCause != null) {
            return;
        }
        recorder.mAudioState = throwable instanceof EncodeException ? AudioState.ERROR_ENCODER : AudioState.ERROR_SOURCE;
        recorder.mAudioErrorCause = throwable;
        RecordingRecord active = recorder.activeRecording();
        if (active != null) {
            active.updateVideoRecordEvent(new VideoRecordEvent.Status(active.getOutputOptions(),
                    recorder.getInProgressRecordingStats()));
        }
        completer.set(null);
    }

    private void setupAndStartMediaMuxer(RecordingRecord record) {
        if (mMediaMuxer != null || mPendingFirstVideoData == null || mVideoOutputConfig == null
                || (mAudioState == AudioState.ENABLED && mAudioOutputConfig == null)) {
            return; // waits for the first key frame and the output formats
        }
        MediaMuxer muxer;
        try {
            muxer = record.performOneTimeMediaMuxerCreation(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, new o_2(this));
        } catch (IOException e) {
            stopInternal(record, VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS, e, -1);
            return;
        }
        if (mTransformationInfo != null) {
            muxer.setOrientationHint(mTransformationInfo.getRotationDegrees());
        }
        mVideoTrackIndex = muxer.addTrack(mVideoOutputConfig);
        if (mAudioState == AudioState.ENABLED) {
            mAudioTrackIndex = muxer.addTrack(mAudioOutputConfig);
        }
        muxer.start();
        mMediaMuxer = muxer;
        EncodedData first = mPendingFirstVideoData;
        mPendingFirstVideoData = null;
        writeVideoData(first, record);
        for (EncodedData audio : mPendingAudioData) {
            writeAudioData(audio, record);
        }
        mPendingAudioData.clear();
    }

    static void j(Recorder recorder, Uri uri) {
        recorder.mOutputUri = uri;
    }

    private void writeVideoData(EncodedData data, RecordingRecord record) {
        mMediaMuxer.writeSampleData(mVideoTrackIndex, data.getByteBuffer(), data.getBufferInfo());
        mRecordingBytes += data.size();
        if (mFirstRecordingVideoDataTimeUs == -1) {
            mFirstRecordingVideoDataTimeUs = data.getPresentationTimeUs();
        }
        mRecordingDurationNs = (data.getPresentationTimeUs() - mFirstRecordingVideoDataTimeUs) * 1000;
        record.updateVideoRecordEvent(new VideoRecordEvent.Status(record.getOutputOptions(), getInProgressRecordingStats()));
    }

    private void writeAudioData(EncodedData data, RecordingRecord record) {
        if (mFirstRecordingVideoDataTimeUs != -1 && data.getPresentationTimeUs() < mFirstRecordingVideoDataTimeUs) {
            return; // audio from before the first video frame
        }
        mMediaMuxer.writeSampleData(mAudioTrackIndex, data.getByteBuffer(), data.getBufferInfo());
        mRecordingBytes += data.size();
    }

    private RecordingStats getInProgressRecordingStats() {
        return new RecordingStats(mRecordingDurationNs, mRecordingBytes, mAudioState.name());
    }

    void pause(Recording recording) {
        synchronized (mLock) {
            if (isSame(mPendingRecordingRecord, recording) && mState == State.PENDING_RECORDING) {
                mState = State.PENDING_PAUSED;
            } else if (isSame(mActiveRecordingRecord, recording) && mState == State.RECORDING) {
                mState = State.PAUSED;
                mSequentialExecutor.execute(new e_2(this, mActiveRecordingRecord));
            }
        }
    }

    void resume(Recording recording) {
        synchronized (mLock) {
            if (isSame(mPendingRecordingRecord, recording) && mState == State.PENDING_PAUSED) {
                mState = State.PENDING_RECORDING;
            } else if (isSame(mActiveRecordingRecord, recording) && mState == State.PAUSED) {
                mState = State.RECORDING;
                mSequentialExecutor.execute(new f_2(this, mActiveRecordingRecord));
            }
        }
    }

    private static boolean isSame(RecordingRecord record, Recording recording) {
        return record != null && record.getRecordingId() == recording.getRecordingId();
    }

    static void b(Recorder recorder, RecordingRecord record) {
        if (record != recorder.activeRecording() || recorder.mInProgressRecordingStopping) {
            return;
        }
        if (recorder.mAudioState == AudioState.ENABLED) {
            recorder.mAudioEncoder.pause();
        }
        recorder.mVideoEncoder.pause();
        record.updateVideoRecordEvent(new VideoRecordEvent.Pause(record.getOutputOptions(),
                recorder.getInProgressRecordingStats()));
    }

    static void m(Recorder recorder, RecordingRecord record) {
        if (record != recorder.activeRecording() || recorder.mInProgressRecordingStopping) {
            return;
        }
        if (recorder.mAudioState == AudioState.ENABLED) {
            recorder.mAudioEncoder.start();
        }
        recorder.mVideoEncoder.start();
        record.updateVideoRecordEvent(new VideoRecordEvent.Resume(record.getOutputOptions(),
                recorder.getInProgressRecordingStats()));
    }

    void stop(Recording recording) {
        RecordingRecord pendingToFinalize = null;
        synchronized (mLock) {
            if (isSame(mPendingRecordingRecord, recording)) {
                pendingToFinalize = mPendingRecordingRecord;
                mPendingRecordingRecord = null;
                mState = mVideoEncoder != null ? State.IDLING : State.CONFIGURING;
            } else if (isSame(mActiveRecordingRecord, recording)) {
                mState = State.STOPPING;
                long stopTimeUs = SystemClock.uptimeMillis() * 1000;
                mSequentialExecutor.execute(new g_2(this, mActiveRecordingRecord, stopTimeUs));
            }
        }
        if (pendingToFinalize != null) {
            finalizePendingRecording(pendingToFinalize, VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA,
                    new RuntimeException("Recording was stopped before any data could be produced."));
        }
    }

    static void d(Recorder recorder, RecordingRecord record, long stopTimeUs) {
        if (record != recorder.activeRecording() || recorder.mInProgressRecordingStopping) {
            return;
        }
        recorder.stopInternal(record, VideoRecordEvent.Finalize.ERROR_NONE, null, stopTimeUs);
    }

    private void stopInternal(RecordingRecord record, int error, Throwable cause, long stopTimeUs) {
        if (mInProgressRecordingStopping) {
            return;
        }
        if (stopTimeUs == -1) {
            stopTimeUs = SystemClock.uptimeMillis() * 1000;
        }
        mInProgressRecordingStopping = true;
        synchronized (mLock) {
            mState = State.STOPPING;
        }
        mRecordingStopError = error;
        mRecordingStopErrorCause = cause;
        if (mAudioState == AudioState.ENABLED) {
            mAudioSource.stop();
            mAudioEncoder.stop(stopTimeUs);
        }
        mPendingFirstVideoData = null;
        Encoder videoEncoder = mVideoEncoder;
        if (videoEncoder == null) {
            finalizeInProgressRecording(record);
            return;
        }
        if (mSourceState != VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
            // Give the source a second to stop streaming before the encoder is told it stopped.
            mSourceNonStreamingTimeout = new i_2(this, videoEncoder);
            mMainHandler.postDelayed(mSourceNonStreamingTimeout, 1000);
        } else {
            signalSourceStopped(videoEncoder);
        }
        videoEncoder.stop(stopTimeUs);
    }

    static void e(Recorder recorder, Encoder encoder) {
        recorder.mSequentialExecutor.execute(new j_2(encoder));
    }

    static void f(Encoder encoder) {
        signalSourceStopped(encoder);
    }

    private void finalizeInProgressRecording(RecordingRecord record) {
        if (record != activeRecording()) {
            return;
        }
        if (mSourceNonStreamingTimeout != null) {
            mMainHandler.removeCallbacks(mSourceNonStreamingTimeout);
            mSourceNonStreamingTimeout = null;
        }
        int error = mRecordingStopError;
        Throwable cause = mRecordingStopErrorCause;
        if (mMediaMuxer != null) {
            mMediaMuxer.stop();
            mMediaMuxer.release();
            mMediaMuxer = null;
        } else if (error == VideoRecordEvent.Finalize.ERROR_NONE) {
            error = VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        if (mAudioSource != null) {
            mAudioSource.release();
            mAudioSource = null;
        }
        Uri outputUri = mOutputUri;
        record.finalizeRecording(outputUri);
        record.updateVideoRecordEvent(new VideoRecordEvent.Finalize(record.getOutputOptions(),
                getInProgressRecordingStats(), outputUri, error, cause));
        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
        mVideoOutputConfig = null;
        mAudioOutputConfig = null;
        mPendingAudioData.clear();
        mInProgressRecordingStopping = false;
        if (mVideoEncoderSessionToRelease != null) {
            mVideoEncoderSessionToRelease.terminateNow();
            mVideoEncoderSessionToRelease = null;
        }
        boolean pending;
        synchronized (mLock) {
            mActiveRecordingRecord = null;
            pending = mPendingRecordingRecord != null;
            mState = pending ? State.PENDING_RECORDING : (mVideoEncoder != null ? State.IDLING : State.CONFIGURING);
        }
        if (pending) {
            tryServicePendingRecording();
        }
    }

    private void finalizePendingRecording(RecordingRecord record, int error, Throwable cause) {
        record.finalizeRecording(Uri.EMPTY);
        record.updateVideoRecordEvent(new VideoRecordEvent.Finalize(record.getOutputOptions(),
                new RecordingStats(0, 0, AudioState.DISABLED.name()), Uri.EMPTY, error, cause));
    }

    /** One recording: its output, listener, muxer supplier and the finalizer of its output. */
    static final class RecordingRecord {
        private final OutputOptions mOutputOptions;
        private final Executor mCallbackExecutor;
        private final Consumer<VideoRecordEvent> mEventListener;
        private final boolean mHasAudioEnabled;
        private final long mRecordingId;
        private MediaMuxerSupplier mMediaMuxerSupplier;
        private Consumer<Uri> mRecordingFinalizer;
        private boolean mMuxerCreated;

        /** Makes the recording's muxer; the callback gets the output's Uri. */
        interface MediaMuxerSupplier {
            MediaMuxer get(int muxerOutputFormat, Consumer<Uri> outputUriCreatedCallback) throws IOException;
        }

        RecordingRecord(PendingRecording pendingRecording, long recordingId) {
            mOutputOptions = pendingRecording.getOutputOptions();
            mCallbackExecutor = pendingRecording.getListenerExecutor();
            mEventListener = pendingRecording.getEventListener();
            mHasAudioEnabled = pendingRecording.isAudioEnabled();
            mRecordingId = recordingId;
        }

        void initializeRecording(Context context) throws IOException {
            OutputOptions options = mOutputOptions;
            ParcelFileDescriptor dupedParcelFileDescriptor = null;
            if (options instanceof FileDescriptorOutputOptions) {
                dupedParcelFileDescriptor = ((FileDescriptorOutputOptions) options).getParcelFileDescriptor().dup();
            }
            mMediaMuxerSupplier = new z_2(options, dupedParcelFileDescriptor);
            if (options instanceof MediaStoreOutputOptions) {
                MediaStoreOutputOptions mediaStoreOptions = (MediaStoreOutputOptions) options;
                mRecordingFinalizer = Build.VERSION.SDK_INT >= 29 ? new b0_2(mediaStoreOptions)
                        : new c0_2(mediaStoreOptions, context);
            } else if (dupedParcelFileDescriptor != null) {
                mRecordingFinalizer = new a0_2(dupedParcelFileDescriptor);
            } else {
                mRecordingFinalizer = d0_2.a;
            }
        }

        MediaMuxer performOneTimeMediaMuxerCreation(int muxerOutputFormat, Consumer<Uri> outputUriCreatedCallback)
                throws IOException {
            if (mMuxerCreated) {
                throw new IllegalStateException("The muxer of a recording can only be created once.");
            }
            mMuxerCreated = true;
            return mMediaMuxerSupplier.get(muxerOutputFormat, outputUriCreatedCallback);
        }

        static MediaMuxer f(OutputOptions options, ParcelFileDescriptor dupedParcelFileDescriptor, int muxerOutputFormat,
                Consumer<Uri> outputUriCreatedCallback) throws IOException {
            MediaMuxer mediaMuxer;
            Uri outputUri;
            if (options instanceof FileOutputOptions) {
                File file = ((FileOutputOptions) options).getFile();
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                mediaMuxer = new MediaMuxer(file.getAbsolutePath(), muxerOutputFormat);
                outputUri = Uri.fromFile(file);
            } else if (options instanceof FileDescriptorOutputOptions) {
                mediaMuxer = new MediaMuxer(dupedParcelFileDescriptor.getFileDescriptor(), muxerOutputFormat);
                outputUri = Uri.EMPTY;
            } else if (options instanceof MediaStoreOutputOptions) {
                MediaStoreOutputOptions mediaStoreOptions = (MediaStoreOutputOptions) options;
                ContentValues values = new ContentValues(mediaStoreOptions.getContentValues());
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Video.Media.IS_PENDING, 1);
                }
                ContentResolver resolver = mediaStoreOptions.getContentResolver();
                outputUri = resolver.insert(mediaStoreOptions.getCollectionUri(), values);
                if (outputUri == null) {
                    throw new IOException("Unable to create MediaStore entry by " + options);
                }
                // The muxer writes through this descriptor; it is closed with the muxer's stream.
                mediaMuxer = new MediaMuxer(resolver.openFileDescriptor(outputUri, "rw").getFileDescriptor(),
                        muxerOutputFormat);
            } else {
                throw new AssertionError("Invalid output options: " + options);
            }
            outputUriCreatedCallback.accept(outputUri);
            return mediaMuxer;
        }

        private static String dataPathOf(ContentResolver resolver, Uri uri) {
            try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.Video.Media.DATA}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        static void e(ParcelFileDescriptor dupedParcelFileDescriptor, Uri uri) {
            try {
                dupedParcelFileDescriptor.close();
            } catch (IOException e) {
                Log.e(TAG, "Failed to close the descriptor", e);
            }
        }

        static void a(MediaStoreOutputOptions options, Uri uri) {
            if (uri.equals(Uri.EMPTY)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            options.getContentResolver().update(uri, values, null, null);
        }

        static void d(MediaStoreOutputOptions options, Context context, Uri uri) {
            if (uri.equals(Uri.EMPTY)) {
                return;
            }
            String path = dataPathOf(options.getContentResolver(), uri);
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[] {path}, null, y_2.a);
            }
        }

        static void h(String path, Uri uri) {
            if (uri == null) {
                Log.e(TAG, "File scanning failed: " + path);
            }
        }

        static void j(Uri uri) {
            // A file output needs no finalizing.
        }

        void finalizeRecording(Uri uri) {
            if (mRecordingFinalizer != null) {
                mRecordingFinalizer.accept(uri);
            }
        }

        void updateVideoRecordEvent(VideoRecordEvent event) {
            mCallbackExecutor.execute(new e0_2(this, event));
        }

        static void i(RecordingRecord record, VideoRecordEvent event) {
            record.getEventListener().accept(event);
        }

        OutputOptions getOutputOptions() {
            return mOutputOptions;
        }

        Consumer<VideoRecordEvent> getEventListener() {
            return mEventListener;
        }

        boolean hasAudioEnabled() {
            return mHasAudioEnabled;
        }

        long getRecordingId() {
            return mRecordingId;
        }
    }

    /** Builds a Recorder with its quality, aspect ratio, bitrate and audio source. */
    public static final class Builder {
        private final MediaSpec.Builder mMediaSpecBuilder = new MediaSpec.Builder();

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            mMediaSpecBuilder.configureVideo(new x_2(qualitySelector));
            return this;
        }

        public Builder setAspectRatio(int aspectRatio) {
            mMediaSpecBuilder.configureVideo(new v_2(aspectRatio));
            return this;
        }

        public Builder setTargetVideoEncodingBitRate(int bitrate) {
            if (bitrate <= 0) {
                throw new IllegalArgumentException("Target bitrate must be greater than 0: " + bitrate);
            }
            mMediaSpecBuilder.configureVideo(new w_2(bitrate));
            return this;
        }

        public Builder setAudioSource(int source) {
            mMediaSpecBuilder.configureAudio(new u_2(source));
            return this;
        }

        public Recorder build() {
            return new Recorder(mMediaSpecBuilder.build());
        }

        static void a(int aspectRatio, VideoSpec.Builder builder) {
            builder.setAspectRatio(aspectRatio);
        }

        static void d(int bitrate, VideoSpec.Builder builder) {
            builder.setBitrate(new Range<>(bitrate, bitrate));
        }

        static void b(QualitySelector qualitySelector, VideoSpec.Builder builder) {
            builder.setQualitySelector(qualitySelector);
        }

        static void c(int source, AudioSpec.Builder builder) {
            builder.setSource(source);
        }
    }
}
