package androidx.camera.video.internal.encoder;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Camera library replacement for the MediaCodec encoder, with a stand-in codec. */
public class EncoderImpl implements Encoder {
    private static final int KEY_FRAME_INTERVAL = 30;

    private final Object mLock = new Object();
    private final Executor mExecutor;
    private final EncoderConfig mConfig;
    private final boolean mIsVideo;
    private final EncoderInput mInput;
    private HandlerThread mInputThread;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private EncoderCallback mCallback;
    private Executor mCallbackExecutor;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mStopped;
    private boolean mReleased;
    private boolean mKeyFrameRequested = true;
    private long mStopTimeUs = -1;
    private long mEncodedCount;
    private CallbackToFutureAdapter.Completer<Void> mReleasedCompleter;
    private final ListenableFuture<Void> mReleasedFuture;

    public EncoderImpl(Executor executor, EncoderConfig config) throws InvalidConfigException {
        mExecutor = executor;
        mConfig = config;
        if (config instanceof VideoEncoderConfig) {
            VideoEncoderConfig video = (VideoEncoderConfig) config;
            if (!config.getMimeType().startsWith("video/") || video.getBitrate() <= 0
                    || video.getResolution().getWidth() <= 0 || video.getFrameRate() <= 0) {
                throw new InvalidConfigException("Unsupported video config: " + config.toMediaFormat());
            }
            mIsVideo = true;
            mInput = new SurfaceInputImpl();
        } else if (config instanceof AudioEncoderConfig && config.getMimeType().startsWith("audio/")) {
            mIsVideo = false;
            mInput = (ByteBufferInput) this::encodeBytes;
        } else {
            throw new InvalidConfigException("Unsupported config: " + config);
        }
        mReleasedFuture = CallbackToFutureAdapter.getFuture(c -> {
            mReleasedCompleter = c;
            return "EncoderImpl released";
        });
    }

    @Override
    public EncoderInput getInput() {
        return mInput;
    }

    @Override
    public void setEncoderCallback(EncoderCallback encoderCallback, Executor executor) {
        synchronized (mLock) {
            mCallback = encoderCallback;
            mCallbackExecutor = executor;
        }
    }

    @Override
    public void start() {
        EncoderCallback callback;
        boolean first;
        synchronized (mLock) {
            if (mReleased) {
                return;
            }
            if (mStopped) {
                // A stopped encoder starts over for the next recording.
                mStopped = false;
                mStarted = false;
                mStopTimeUs = -1;
            }
            first = !mStarted;
            mStarted = true;
            mPaused = false;
            mKeyFrameRequested = true;
            callback = mCallback;
        }
        if (first && callback != null) {
            MediaFormat format = mConfig.toMediaFormat();
            mCallbackExecutor.execute(() -> {
                callback.onOutputConfigUpdate(format);
                callback.onEncodeStart();
            });
        }
    }

    @Override
    public void pause() {
        synchronized (mLock) {
            mPaused = true;
        }
    }

    @Override
    public void stop(long stopTimeUs) {
        synchronized (mLock) {
            if (!mStarted || mStopped) {
                return;
            }
            mStopTimeUs = stopTimeUs == -1 ? nowUs() : stopTimeUs;
        }
        // Bytes come in pushed by the source: they end at once. Frames end with the first frame
        // at or after the stop time, or when the source says it stopped.
        if (!mIsVideo) {
            finish();
        }
    }

    public void signalSourceStopped() {
        boolean stopping;
        synchronized (mLock) {
            stopping = mStopTimeUs != -1;
        }
        if (stopping) {
            finish();
        }
    }

    private void finish() {
        EncoderCallback callback;
        synchronized (mLock) {
            if (mStopped) {
                return;
            }
            mStopped = true;
            callback = mCallback;
        }
        if (callback != null) {
            mCallbackExecutor.execute(callback::onEncodeStop);
        }
    }

    @Override
    public void requestKeyFrame() {
        synchronized (mLock) {
            mKeyFrameRequested = true;
        }
    }

    @Override
    public void release() {
        synchronized (mLock) {
            if (mReleased) {
                return;
            }
            mReleased = true;
        }
        mExecutor.execute(() -> {
            if (mInputThread != null) {
                mSurfaceTexture.setOnFrameAvailableListener(null);
                mSurface.release();
                mSurfaceTexture.release();
                mInputThread.quitSafely();
            }
            mReleasedCompleter.set(null);
        });
    }

    @Override
    public ListenableFuture<Void> getReleasedFuture() {
        return Futures.nonCancellationPropagating(mReleasedFuture);
    }

    private static long nowUs() {
        return SystemClock.uptimeMillis() * 1000;
    }

    private void onFrame() {
        long timeUs = nowUs();
        boolean reachedStop;
        synchronized (mLock) {
            reachedStop = mStopTimeUs != -1 && timeUs >= mStopTimeUs;
        }
        if (reachedStop) {
            finish();
            return;
        }
        VideoEncoderConfig video = (VideoEncoderConfig) mConfig;
        encode(new byte[Math.max(1, video.getBitrate() / 8 / video.getFrameRate())], timeUs);
    }

    private void encodeBytes(ByteBuffer pcm, long presentationTimeUs) {
        // Compresses as the bitrate asks: bitrate/8 bytes a second out of 2 bytes a sample.
        AudioEncoderConfig audio = (AudioEncoderConfig) mConfig;
        long bytesPerSecond = 2L * audio.getSampleRate() * audio.getChannelCount();
        int size = (int) Math.max(1, pcm.remaining() * (audio.toMediaFormat().getInteger(MediaFormat.KEY_BIT_RATE) / 8)
                / bytesPerSecond);
        byte[] out = new byte[size];
        pcm.get(out, 0, Math.min(size, pcm.remaining()));
        encode(out, presentationTimeUs);
    }

    private void encode(byte[] data, long presentationTimeUs) {
        EncoderCallback callback;
        boolean keyFrame;
        synchronized (mLock) {
            if (!mStarted || mPaused || mStopped || mReleased || mCallback == null) {
                return;
            }
            keyFrame = !mIsVideo || mKeyFrameRequested || mEncodedCount % KEY_FRAME_INTERVAL == 0;
            mKeyFrameRequested = false;
            mEncodedCount++;
            callback = mCallback;
        }
        EncodedData encodedData = new EncodedData(data, presentationTimeUs, keyFrame);
        mCallbackExecutor.execute(() -> callback.onEncodedData(encodedData));
    }

    /** The video input: a Surface over a SurfaceTexture whose posted frames are encoded. */
    private final class SurfaceInputImpl implements SurfaceInput {
        @Override
        public void setOnSurfaceUpdateListener(Executor executor, OnSurfaceUpdateListener listener) {
            Surface surface;
            synchronized (mLock) {
                if (mInputThread == null) {
                    mInputThread = new HandlerThread("EncoderImpl input");
                    mInputThread.start();
                    VideoEncoderConfig video = (VideoEncoderConfig) mConfig;
                    mSurfaceTexture = new SurfaceTexture(0);
                    mSurfaceTexture.setDefaultBufferSize(video.getResolution().getWidth(),
                            video.getResolution().getHeight());
                    mSurfaceTexture.setOnFrameAvailableListener(t -> onFrame(), new Handler(mInputThread.getLooper()));
                    mSurface = new Surface(mSurfaceTexture);
                }
                surface = mSurface;
            }
            executor.execute(() -> listener.onSurfaceUpdate(surface));
        }
    }
}
