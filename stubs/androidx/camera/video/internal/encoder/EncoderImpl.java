/*
 * Produces placeholder output instead of running a MediaCodec. Video frames come in through a
 * SurfaceTexture. A video output is a key frame on each start or resume and whenever the running
 * output count is a multiple of 30. CameraX leaves the choice of frame types to the codec.
 */
package androidx.camera.video.internal.encoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Camera library replacement for the MediaCodec encoder, with a stand-in codec. */
public class EncoderImpl implements Encoder {
    private static final int KEY_FRAME_INTERVAL = 30;

    private enum State { STARTED, PAUSED, STOPPED }

    private final Executor mExecutor;
    private final EncoderConfig mConfig;
    private final boolean mIsVideo;
    private final EncoderInput mInput;
    private HandlerThread mInputThread;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private EncoderCallback mCallback;
    private Executor mCallbackExecutor;
    private State mState = State.STOPPED;
    private boolean mReleased;
    private boolean mKeyFrameRequested = true;
    private long mStopTimeUs = -1;
    private long mPauseStartUs;
    private long mPausedUs;
    private long mEncodedCount;
    private CallbackToFutureAdapter.Completer<Void> mReleasedCompleter;
    private final ListenableFuture<Void> mReleasedFuture = CallbackToFutureAdapter.getFuture(c -> {
        mReleasedCompleter = c;
        return "EncoderImpl released";
    });

    public EncoderImpl(Executor executor, EncoderConfig config) throws InvalidConfigException {
        mExecutor = executor;
        mConfig = config;
        mIsVideo = config instanceof VideoEncoderConfig;
        // Video that no listed encoder takes is refused (none listed: the stand-in takes all).
        MediaCodecList codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        if (mIsVideo && codecs.getCodecInfos().length > 0 && codecs.findEncoderForFormat(config.format) == null) {
            throw new InvalidConfigException();
        }
        mInput = mIsVideo ? new SurfaceInputImpl() : (ByteBufferInput) this::encodeBytes;
    }

    @Override
    public EncoderInput getInput() {
        return mInput;
    }

    @Override
    public synchronized void setEncoderCallback(EncoderCallback encoderCallback, Executor executor) {
        mCallback = encoderCallback;
        mCallbackExecutor = executor;
    }

    @Override
    public void start() {
        EncoderCallback callback;
        boolean first;
        synchronized (this) {
            // A stopped encoder starts over for the next recording.
            first = mState == State.STOPPED;
            if (first) {
                mStopTimeUs = -1;
                mPausedUs = 0;
            } else if (mState == State.PAUSED) {
                mPausedUs += nowUs() - mPauseStartUs;
            }
            mState = State.STARTED;
            mKeyFrameRequested = true;
            callback = mCallback;
        }
        if (first) {
            mCallbackExecutor.execute(() -> callback.onOutputConfigUpdate(mConfig.format));
        }
    }

    @Override
    public synchronized void pause() {
        mState = State.PAUSED;
        mPauseStartUs = nowUs();
    }

    @Override
    public void stop(long stopTimeUs) {
        synchronized (this) {
            mStopTimeUs = stopTimeUs == -1 ? nowUs() : stopTimeUs;
        }
        // Bytes come in pushed by the source: they end at once. Frames end with the first frame
        // at or after the stop time, or when the source says it stopped.
        if (!mIsVideo) {
            finish();
        }
    }

    public void signalSourceStopped() {
        if (stopAt(Long.MAX_VALUE)) {
            finish();
        }
    }

    private synchronized boolean stopAt(long timeUs) {
        return mStopTimeUs != -1 && timeUs >= mStopTimeUs;
    }

    private void finish() {
        EncoderCallback callback;
        synchronized (this) {
            if (mState == State.STOPPED) {
                return;
            }
            mState = State.STOPPED;
            callback = mCallback;
        }
        mCallbackExecutor.execute(callback::onEncodeStop);
    }

    @Override
    public void release() {
        synchronized (this) {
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
        return mReleasedFuture;
    }

    private static long nowUs() {
        return SystemClock.uptimeMillis() * 1000;
    }

    private void onFrame() {
        long timeUs = nowUs();
        if (stopAt(timeUs)) {
            finish();
        } else {
            // Each frame becomes a zero-filled array of bitrate / 8 / frameRate bytes, at least 1.
            // For example, 4,000,000 bps at 30 fps gives 500,000 / 30 = 16,666 bytes.
            encode(new byte[Math.max(1, mConfig.get(MediaFormat.KEY_BIT_RATE) / 8
                    / mConfig.get(MediaFormat.KEY_FRAME_RATE))], timeUs);
        }
    }

    private void encodeBytes(ByteBuffer pcm, long presentationTimeUs) {
        // Compresses as the bitrate asks: bitrate/8 bytes a second out of 2 bytes a sample.
        long bytesPerSecond = 2L * mConfig.get(MediaFormat.KEY_SAMPLE_RATE) * mConfig.get(MediaFormat.KEY_CHANNEL_COUNT);
        // For example, 44,100 Hz mono with a 64,000 bps bitrate gives 88,200 input bytes a second
        // and 8,000 output bytes a second. A 1,764-byte read then yields 1,764 × 8,000 / 88,200 =
        // 160 bytes, copied from the start of the PCM.
        int size = (int) Math.max(1, pcm.remaining() * (mConfig.get(MediaFormat.KEY_BIT_RATE) / 8) / bytesPerSecond);
        byte[] out = new byte[size];
        pcm.get(out, 0, Math.min(size, pcm.remaining()));
        encode(out, presentationTimeUs);
    }

    private void encode(byte[] data, long presentationTimeUs) {
        EncoderCallback callback;
        boolean keyFrame;
        synchronized (this) {
            if (mState != State.STARTED || mReleased) {
                return;
            }
            presentationTimeUs -= mPausedUs; // a resumed recording's samples leave its pauses out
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
            synchronized (EncoderImpl.this) { // the session asks once: the input is made here
                mInputThread = new HandlerThread("EncoderImpl input");
                mInputThread.start();
                mSurfaceTexture = new SurfaceTexture(0);
                mSurfaceTexture.setDefaultBufferSize(mConfig.get(MediaFormat.KEY_WIDTH), mConfig.get(MediaFormat.KEY_HEIGHT));
                mSurfaceTexture.setOnFrameAvailableListener(t -> onFrame(), new Handler(mInputThread.getLooper()));
                surface = mSurface = new Surface(mSurfaceTexture);
            }
            executor.execute(() -> listener.onSurfaceUpdate(surface));
        }
    }
}
