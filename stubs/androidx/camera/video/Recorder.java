package androidx.camera.video;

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
import android.util.Range;
import android.view.Surface;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Camera library replacement: the VideoOutput that records the camera's frames and audio to a file or MediaStore. */
public final class Recorder implements VideoOutput {
    enum State { CONFIGURING, PENDING_RECORDING, IDLING, RECORDING, PAUSED, STOPPING, ERROR }

    enum AudioState { DISABLED, ENABLED, ERROR }

    static final QualitySelector DEFAULT_QUALITY_SELECTOR = QualitySelector.fromOrderedList(
            Arrays.asList(Quality.FHD, Quality.HD, Quality.SD));

    private final Executor mExecutor = CameraXExecutors.ioExecutor();
    final Executor mSequentialExecutor = CameraXExecutors.newSequentialExecutor();
    final MediaSpec mMediaSpec;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // Guarded by this.
    private State mState = State.CONFIGURING;
    private RecordingRecord mPendingRecord;
    private RecordingRecord mActiveRecord;

    // Used on the sequential executor only.
    SurfaceRequest mLatestSurfaceRequest;
    Timebase mVideoSourceTimebase;
    private VideoEncoderSession mSession;
    Encoder mVideoEncoder;
    private Encoder mAudioEncoder;
    private AudioSource mAudioSource;
    private Surface mActiveSurface;
    private VideoOutput.SourceState mSourceState = VideoOutput.SourceState.INACTIVE;
    SurfaceRequest.TransformationInfo mTransformationInfo;
    private boolean mNeedsResetBeforeNextStart;
    private boolean mStopping;
    private Runnable mSourceNonStreamingTimeout;
    private MediaMuxer mMuxer;
    private int mVideoTrack;
    private int mAudioTrack;
    private MediaFormat mVideoFormat;
    private MediaFormat mAudioFormat;
    private EncodedData mFirstVideoData;
    private final List<EncodedData> mPendingAudioData = new ArrayList<>();
    private Uri mOutputUri;
    private long mFirstVideoTimeUs;
    private long mBytes;
    private long mDurationNs;
    private AudioState mAudioState = AudioState.DISABLED;
    private int mStopError;
    private Throwable mStopErrorCause;

    Recorder(MediaSpec mediaSpec) {
        mMediaSpec = mediaSpec;
    }

    static void setDefaultRatio(VideoSpec.Builder builder) {
        builder.aspectRatio = AspectRatio.RATIO_16_9;
    }

    @Override
    public MediaSpec getMediaSpec() {
        return mMediaSpec;
    }

    synchronized State getState() {
        return mState;
    }

    private synchronized RecordingRecord activeRecording() {
        return mActiveRecord;
    }

    private boolean audioEnabled() {
        return mAudioState == AudioState.ENABLED;
    }

    private RecordingStats stats() {
        return new RecordingStats(mDurationNs, mBytes, mAudioState.name());
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request, Timebase timebase) {
        mSequentialExecutor.execute(new SurfaceRequestTask(this, request, timebase));
    }

    static void setSurfaceRequest(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        if (recorder.mLatestSurfaceRequest != null) {
            recorder.mLatestSurfaceRequest.willNotProvideSurface();
        }
        recorder.mLatestSurfaceRequest = request;
        recorder.mVideoSourceTimebase = timebase;
        recorder.configureInternal(request, timebase);
    }

    private void configureInternal(SurfaceRequest request, Timebase timebase) {
        request.setTransformationInfoListener(mSequentialExecutor, new TransformationListener(this));
        (mSession == null ? Futures.<Void>immediateFuture(null) : mSession.signalTermination())
                .addListener(new SetupVideoTask(this, request, timebase), mSequentialExecutor);
    }

    static void setupVideo(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        VideoEncoderSession session = new VideoEncoderSession(DefaultEncoderFactory.INSTANCE,
                recorder.mSequentialExecutor, recorder.mExecutor);
        recorder.mSession = session;
        Futures.addCallback(session.configure(request, timebase, recorder.mMediaSpec,
                VideoValidatedEncoderProfilesProxy.from(request.getResolution())), new FutureCallback<Encoder>() {
                    @Override
                    public void onSuccess(Encoder encoder) {
                        recorder.onVideoEncoderReady(session);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        RecordingRecord pending;
                        synchronized (recorder) {
                            recorder.mState = State.ERROR;
                            pending = recorder.mPendingRecord;
                            recorder.mPendingRecord = null;
                        }
                        if (pending != null) {
                            pending.finalizeUnstarted(VideoRecordEvent.Finalize.ERROR_RECORDER_ERROR, t);
                        }
                    }
                }, recorder.mSequentialExecutor);
    }

    private void onVideoEncoderReady(VideoEncoderSession session) {
        mVideoEncoder = session.mVideoEncoder;
        mActiveSurface = session.mActiveSurface;
        session.setOnSurfaceUpdateListener(new LatestSurfaceListener(this));
        session.mReadyToReleaseFuture.addListener(() -> {
            // The camera is done with the surface (no recording is under way then): release the encoder.
            if (mVideoEncoder == session.mVideoEncoder || session.mVideoEncoder == null) {
                mVideoEncoder = null;
                mActiveSurface = null;
            }
            session.terminateNow();
        }, mSequentialExecutor);
        synchronized (this) {
            if (mState == State.CONFIGURING) {
                mState = State.IDLING;
            }
        }
        tryServicePendingRecording();
    }

    static void setTransformationInfo(Recorder recorder, SurfaceRequest.TransformationInfo transformationInfo) {
        recorder.mTransformationInfo = transformationInfo;
    }

    void setLatestSurface(Surface surface) {
        mActiveSurface = surface;
    }

    @Override
    public void onSourceStateChanged(VideoOutput.SourceState sourceState) {
        mSequentialExecutor.execute(new SourceStateTask(this, sourceState));
    }

    static void setSourceState(Recorder recorder, VideoOutput.SourceState sourceState) {
        VideoOutput.SourceState old = recorder.mSourceState;
        recorder.mSourceState = sourceState;
        if (old == sourceState) {
            return;
        }
        if (sourceState == VideoOutput.SourceState.INACTIVE) {
            recorder.mNeedsResetBeforeNextStart |= recorder.mActiveSurface != null;
            RecordingRecord active = recorder.activeRecording();
            if (active != null) {
                recorder.stopInternal(active, VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null, -1);
            }
        }
    }

    private void cancelSourceTimeout() {
        mMainHandler.removeCallbacks(mSourceNonStreamingTimeout);
        mSourceNonStreamingTimeout = null;
    }

    public PendingRecording prepareRecording(Context context, OutputOptions outputOptions) {
        return new PendingRecording(context, this, outputOptions);
    }

    Recording start(PendingRecording pendingRecording) {
        RecordingRecord record = new RecordingRecord(pendingRecording);
        Recording recording = new Recording(this, record);
        try {
            record.initializeRecording(pendingRecording.mContext);
        } catch (IOException e) {
            record.finalizeUnstarted(VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS, e);
            return recording;
        }
        State state;
        synchronized (this) {
            state = mState;
            // Unlike CameraX, which throws IllegalStateException when a recording is already
            // pending or active, this overwrites the pending record. The record it replaces never
            // gets a Finalize event.
            mPendingRecord = record;
            mState = State.PENDING_RECORDING;
        }
        if (state == State.IDLING) {
            mSequentialExecutor.execute(new ServicePendingTask(this));
        } else if (state == State.ERROR) {
            mSequentialExecutor.execute(new ReconfigureTask(this));
        }
        return recording;
    }

    // start() in ERROR: configure again with the latest request.
    static void reconfigure(Recorder recorder) {
        recorder.mSession = null;
        recorder.configureInternal(recorder.mLatestSurfaceRequest, recorder.mVideoSourceTimebase);
    }

    void tryServicePendingRecording() {
        RecordingRecord toStart = null;
        synchronized (this) {
            if (mState != State.PENDING_RECORDING || mActiveRecord != null) {
                return;
            }
            if (mNeedsResetBeforeNextStart) {
                // The camera's surface went away: drop the encoder and ask for a new surface.
                mNeedsResetBeforeNextStart = false;
                mVideoEncoder = null;
                mActiveSurface = null;
                mLatestSurfaceRequest.invalidate();
            } else if (mVideoEncoder != null) {
                toStart = mActiveRecord = mPendingRecord;
                mPendingRecord = null;
                mState = State.RECORDING;
            }
        }
        if (toStart != null) {
            startRecording(toStart);
        }
    }

    private void startRecording(RecordingRecord record) {
        mBytes = 0;
        mDurationNs = 0;
        mFirstVideoTimeUs = -1;
        mStopError = VideoRecordEvent.Finalize.ERROR_NONE;
        mStopErrorCause = null;
        mOutputUri = Uri.EMPTY;
        mStopping = false;
        mAudioState = AudioState.DISABLED;
        if (record.mPending.mAudioEnabled) {
            setupAudio();
        }
        List<ListenableFuture<Void>> futures = new ArrayList<>();
        futures.add(CallbackToFutureAdapter.getFuture(new VideoEncodingResolver(this, record)));
        if (audioEnabled()) {
            futures.add(CallbackToFutureAdapter.getFuture(new AudioEncodingResolver(this, record)));
        }
        // The recording is finalized once every encoding future is done.
        Futures.successfulAsList(futures).addListener(() -> finalizeInProgressRecording(record), mSequentialExecutor);
        if (audioEnabled()) {
            mAudioSource.start();
            mAudioEncoder.start();
        }
        mVideoEncoder.start();
        record.updateVideoRecordEvent(new VideoRecordEvent.Start(stats()));
    }

    private void setupAudio() {
        // The audio format is fixed at AAC, 44100 Hz, mono, 64 kbps, since the stub's AudioSpec
        // holds only a source. CameraX derives these from the AudioSpec and the camera's encoder
        // profiles.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        try {
            mAudioEncoder = DefaultEncoderFactory.INSTANCE.createEncoder(mExecutor, new EncoderConfig(format));
            mAudioSource = new AudioSource(mMediaSpec.audio.source, (Encoder.ByteBufferInput) mAudioEncoder.getInput());
            mAudioState = AudioState.ENABLED;
        } catch (Exception e) { // the encoder, if made, is released with the recording
            mAudioState = AudioState.ERROR;
        }
    }

    // The video encoding future: it completes when the video encoder stops.
    static Object encodeVideo(Recorder recorder, RecordingRecord record, CallbackToFutureAdapter.Completer completer) {
        recorder.mVideoEncoder.setEncoderCallback(new EncoderCallback() {
            @Override
            public void onEncodeStop() {
                completer.set(null);
            }

            @Override
            public void onEncodedData(EncodedData encodedData) {
                if (recorder.mMuxer != null) {
                    recorder.writeVideoData(encodedData, record);
                } else if (encodedData.isKeyFrame()) { // the file begins with a key frame
                    recorder.mFirstVideoData = encodedData;
                    recorder.setupAndStartMediaMuxer(record);
                }
            }

            @Override
            public void onOutputConfigUpdate(MediaFormat outputFormat) {
                recorder.mVideoFormat = outputFormat;
            }
        }, recorder.mSequentialExecutor);
        return "videoEncodingFuture";
    }

    // The audio encoding future: it completes when the audio encoder stops, or at the first audio error.
    static Object encodeAudio(Recorder recorder, RecordingRecord record, CallbackToFutureAdapter.Completer completer) {
        recorder.mAudioSource.setErrorListener(recorder.mSequentialExecutor, new AudioErrorListener(recorder, completer));
        recorder.mAudioEncoder.setEncoderCallback(new EncoderCallback() {
            @Override
            public void onEncodeStop() {
                completer.set(null);
            }

            @Override
            public void onEncodedData(EncodedData encodedData) {
                if (!recorder.audioEnabled()) {
                    return;
                }
                if (recorder.mMuxer == null) {
                    recorder.mPendingAudioData.add(encodedData);
                    recorder.setupAndStartMediaMuxer(record);
                } else {
                    recorder.writeAudioData(encodedData);
                }
            }

            @Override
            public void onOutputConfigUpdate(MediaFormat outputFormat) {
                recorder.mAudioFormat = outputFormat;
            }
        }, recorder.mSequentialExecutor);
        return "audioEncodingFuture";
    }

    static void onAudioError(Recorder recorder, CallbackToFutureAdapter.Completer completer, Throwable throwable) {
        if (recorder.mAudioState == AudioState.ERROR) {
            return;
        }
        recorder.mAudioState = AudioState.ERROR;
        RecordingRecord active = recorder.activeRecording();
        if (active != null) {
            active.updateVideoRecordEvent(new VideoRecordEvent.Status(recorder.stats()));
        }
        completer.set(null);
    }

    private void setupAndStartMediaMuxer(RecordingRecord record) {
        if (mMuxer != null || mFirstVideoData == null || mVideoFormat == null
                || (audioEnabled() && mAudioFormat == null)) {
            return; // waits for the first key frame and the output formats
        }
        MediaMuxer muxer;
        try {
            muxer = record.mMediaMuxerSupplier.get(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4,
                    new OutputUriListener(this));
        } catch (IOException e) {
            stopInternal(record, VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS, e, -1);
            return;
        }
        muxer.setOrientationHint(mTransformationInfo.getRotationDegrees());
        mVideoTrack = muxer.addTrack(mVideoFormat);
        if (audioEnabled()) {
            mAudioTrack = muxer.addTrack(mAudioFormat);
        }
        muxer.start();
        mMuxer = muxer;
        writeVideoData(mFirstVideoData, record);
        mFirstVideoData = null;
        mPendingAudioData.forEach(this::writeAudioData);
        mPendingAudioData.clear();
    }

    static void setOutputUri(Recorder recorder, Uri uri) {
        recorder.mOutputUri = uri;
    }

    private void writeVideoData(EncodedData data, RecordingRecord record) {
        // No file-size limit is enforced, because OutputOptions here has none. CameraX finalizes
        // with ERROR_FILE_SIZE_LIMIT_REACHED when the output's limit is hit.
        mMuxer.writeSampleData(mVideoTrack, data.getByteBuffer(), data.getBufferInfo());
        mBytes += data.size();
        if (mFirstVideoTimeUs == -1) {
            mFirstVideoTimeUs = data.getPresentationTimeUs();
        }
        mDurationNs = (data.getPresentationTimeUs() - mFirstVideoTimeUs) * 1000;
        record.updateVideoRecordEvent(new VideoRecordEvent.Status(stats()));
    }

    private void writeAudioData(EncodedData data) {
        if (data.getPresentationTimeUs() >= mFirstVideoTimeUs) { // no audio from before the first frame
            mMuxer.writeSampleData(mAudioTrack, data.getByteBuffer(), data.getBufferInfo());
            mBytes += data.size();
        }
    }

    synchronized void pause(Recording recording) {
        // This stub has no pending-paused state, so pausing a recording that is still pending does
        // nothing. CameraX records the pause and applies it when that recording starts.
        if (mActiveRecord == recording.mRecord && mState == State.RECORDING) {
            mState = State.PAUSED;
            mSequentialExecutor.execute(new PauseTask(this, mActiveRecord));
        }
    }

    synchronized void resume(Recording recording) {
        if (mActiveRecord == recording.mRecord && mState == State.PAUSED) {
            mState = State.RECORDING;
            mSequentialExecutor.execute(new ResumeTask(this, mActiveRecord));
        }
    }

    static void pauseRecord(Recorder recorder, RecordingRecord record) {
        if (record == recorder.activeRecording() && !recorder.mStopping) {
            if (recorder.audioEnabled()) {
                recorder.mAudioEncoder.pause();
            }
            recorder.mVideoEncoder.pause();
            record.updateVideoRecordEvent(new VideoRecordEvent.Pause(recorder.stats()));
        }
    }

    static void resumeRecord(Recorder recorder, RecordingRecord record) {
        if (record == recorder.activeRecording() && !recorder.mStopping) {
            if (recorder.audioEnabled()) {
                recorder.mAudioEncoder.start();
            }
            recorder.mVideoEncoder.start();
            record.updateVideoRecordEvent(new VideoRecordEvent.Resume(recorder.stats()));
        }
    }

    synchronized void stop(Recording recording) {
        // Stopping a recording that is still pending does nothing here, so it stays pending and
        // may start later. CameraX finalizes a pending recording immediately on stop.
        if (mActiveRecord == recording.mRecord) {
            mState = State.STOPPING;
            mSequentialExecutor.execute(new StopTask(this, mActiveRecord, SystemClock.uptimeMillis() * 1000));
        }
    }

    static void stopRecord(Recorder recorder, RecordingRecord record, long stopTimeUs) {
        if (record == recorder.activeRecording()) {
            recorder.stopInternal(record, VideoRecordEvent.Finalize.ERROR_NONE, null, stopTimeUs);
        }
    }

    private void stopInternal(RecordingRecord record, int error, Throwable cause, long stopTimeUs) {
        if (mStopping) {
            return;
        }
        mStopping = true;
        synchronized (this) {
            mState = State.STOPPING;
        }
        mStopError = error;
        mStopErrorCause = cause;
        if (audioEnabled()) {
            mAudioSource.stop();
            mAudioEncoder.stop(stopTimeUs);
        }
        mFirstVideoData = null;
        // Give the source a second to stop streaming before the encoder is told it stopped.
        mSourceNonStreamingTimeout = new SourceTimeoutTask(this, mVideoEncoder);
        mMainHandler.postDelayed(mSourceNonStreamingTimeout, 1000);
        mVideoEncoder.stop(stopTimeUs);
    }

    static void onSourceTimeout(Recorder recorder, Encoder encoder) {
        recorder.mSequentialExecutor.execute(new SourceStoppedTask(encoder));
    }

    static void signalSourceStopped(Encoder encoder) {
        ((EncoderImpl) encoder).signalSourceStopped();
    }

    private void finalizeInProgressRecording(RecordingRecord record) {
        cancelSourceTimeout();
        if (mMuxer != null) {
            mMuxer.stop();
            mMuxer.release();
            mMuxer = null;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        if (mAudioSource != null) {
            mAudioSource.release();
            mAudioSource = null;
        }
        // If the muxer never started, this still reports mStopError, often ERROR_NONE with
        // Uri.EMPTY. CameraX reports ERROR_NO_VALID_DATA in that case.
        record.finish(mOutputUri, stats(), mStopError, mStopErrorCause);
        mVideoFormat = null;
        mAudioFormat = null;
        mPendingAudioData.clear();
        mStopping = false;
        synchronized (this) {
            mActiveRecord = null;
            mState = mVideoEncoder != null ? State.IDLING : State.CONFIGURING;
        }
    }

    /** One recording: its output, listener, muxer supplier and the finalizer of its output. */
    static final class RecordingRecord {
        final PendingRecording mPending;
        private MediaMuxerSupplier mMediaMuxerSupplier;
        private Consumer<Uri> mRecordingFinalizer;

        /** Makes the recording's muxer; the callback gets the output's Uri. */
        interface MediaMuxerSupplier {
            MediaMuxer get(int muxerOutputFormat, Consumer<Uri> outputUriCreatedCallback) throws IOException;
        }

        RecordingRecord(PendingRecording pending) {
            mPending = pending;
        }

        void initializeRecording(Context context) throws IOException {
            OutputOptions output = mPending.mOutputOptions;
            ParcelFileDescriptor duped = output instanceof FileDescriptorOutputOptions
                    ? ((FileDescriptorOutputOptions) output).descriptor.dup() : null;
            mMediaMuxerSupplier = new MuxerSupplier(output, duped);
            if (output instanceof MediaStoreOutputOptions) {
                MediaStoreOutputOptions options = (MediaStoreOutputOptions) output;
                mRecordingFinalizer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? new MediaStoreFinalizer(options) : new MediaScanFinalizer(options, context);
            } else {
                mRecordingFinalizer = duped != null ? new DescriptorFinalizer(duped) : FileFinalizer.INSTANCE;
            }
        }

        static MediaMuxer createMuxer(OutputOptions options, ParcelFileDescriptor dupedParcelFileDescriptor,
                int muxerOutputFormat, Consumer<Uri> outputUriCreatedCallback) throws IOException {
            MediaMuxer mediaMuxer;
            Uri outputUri = Uri.EMPTY;
            if (options instanceof FileOutputOptions) {
                File file = ((FileOutputOptions) options).file;
                file.getParentFile().mkdirs();
                mediaMuxer = new MediaMuxer(file.getAbsolutePath(), muxerOutputFormat);
                outputUri = Uri.fromFile(file);
            } else if (dupedParcelFileDescriptor != null) {
                mediaMuxer = new MediaMuxer(dupedParcelFileDescriptor.getFileDescriptor(), muxerOutputFormat);
            } else {
                MediaStoreOutputOptions store = (MediaStoreOutputOptions) options;
                ContentValues values = new ContentValues(store.values);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.IS_PENDING, 1);
                }
                outputUri = store.resolver.insert(store.collectionUri, values);
                // The muxer writes through this descriptor; it is closed with the muxer's stream.
                mediaMuxer = new MediaMuxer(store.resolver.openFileDescriptor(outputUri, "rw").getFileDescriptor(),
                        muxerOutputFormat);
            }
            outputUriCreatedCallback.accept(outputUri);
            return mediaMuxer;
        }

        static void closeDescriptor(ParcelFileDescriptor dupedParcelFileDescriptor, Uri uri) {
            try {
                dupedParcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }

        static void clearPending(MediaStoreOutputOptions options, Uri uri) {
            if (!uri.equals(Uri.EMPTY)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                options.resolver.update(uri, values, null, null);
            }
        }

        static void scanFile(MediaStoreOutputOptions options, Context context, Uri uri) {
            if (uri.equals(Uri.EMPTY)) {
                return;
            }
            try (Cursor cursor = options.resolver.query(uri, new String[] {MediaStore.Video.Media.DATA},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    MediaScannerConnection.scanFile(context, new String[] {cursor.getString(0)}, null,
                            ScanListener.INSTANCE);
                }
            }
        }

        static void onScanned(String path, Uri uri) {
            // The scan's result is not needed.
        }

        static void finalizeFile(Uri uri) {
            // A file output needs no finalizing.
        }

        void finish(Uri uri, RecordingStats stats, int error, Throwable cause) {
            if (mRecordingFinalizer != null) {
                mRecordingFinalizer.accept(uri);
            }
            updateVideoRecordEvent(new VideoRecordEvent.Finalize(stats, uri, error, cause));
        }

        void finalizeUnstarted(int error, Throwable cause) {
            finish(Uri.EMPTY, new RecordingStats(0, 0, AudioState.DISABLED.name()), error, cause);
        }

        void updateVideoRecordEvent(VideoRecordEvent event) {
            mPending.mExecutor.execute(new EventTask(this, event));
        }

        static void sendEvent(RecordingRecord record, VideoRecordEvent event) {
            record.mPending.mListener.accept(event);
        }
    }

    /** Builds a Recorder with its quality, aspect ratio, bitrate and audio source. */
    public static final class Builder {
        private final VideoSpec.Builder mVideo = new VideoSpec.Builder();
        private final AudioSpec.Builder mAudio = new AudioSpec.Builder();

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            new QualitySetter(qualitySelector).accept(mVideo);
            return this;
        }

        public Builder setAspectRatio(int aspectRatio) {
            new AspectRatioSetter(aspectRatio).accept(mVideo);
            return this;
        }

        public Builder setTargetVideoEncodingBitRate(int bitrate) {
            // A zero or negative bitrate is stored as is. CameraX throws IllegalArgumentException
            // for it.
            new BitrateSetter(bitrate).accept(mVideo);
            return this;
        }

        public Builder setAudioSource(int source) {
            new AudioSourceSetter(source).accept(mAudio);
            return this;
        }

        public Recorder build() {
            if (mVideo.aspectRatio == AspectRatio.RATIO_DEFAULT) {
                DefaultRatioSetter.INSTANCE.accept(mVideo);
            }
            return new Recorder(new MediaSpec(new VideoSpec(mVideo), new AudioSpec(mAudio.source)));
        }

        static void applyAspectRatio(int aspectRatio, VideoSpec.Builder builder) {
            builder.aspectRatio = aspectRatio;
        }

        static void applyBitrate(int bitrate, VideoSpec.Builder builder) {
            builder.bitrate = new Range<>(bitrate, bitrate);
        }

        static void applyQuality(QualitySelector qualitySelector, VideoSpec.Builder builder) {
            builder.qualitySelector = qualitySelector;
        }

        static void applySource(int source, AudioSpec.Builder builder) {
            builder.source = source;
        }
    }
}
