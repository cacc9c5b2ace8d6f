/*
 * Always records mono 16-bit PCM at 44,100 Hz, whatever the encoder's settings, unlike CameraX's
 * AudioSource, which takes its format from AudioSettings. Reads are 1,764 bytes (2 × 44,100 × 20 /
 * 1000, that is 20 ms), with a 20 ms sleep between reads.
 */
package androidx.camera.video.internal.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.core.util.Consumer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Camera library replacement: reads the microphone through AudioRecord on its own thread and feeds the audio encoder. */
public final class AudioSource {
    private static final long READ_INTERVAL_MS = 20;

    private final AudioRecord mAudioRecord;
    private final int mBufferSize = (int) (2 * 44100 * READ_INTERVAL_MS / 1000);
    private final Encoder.ByteBufferInput mBufferProvider;
    private Executor mErrorExecutor;
    private Consumer<Throwable> mErrorListener;
    private Thread mThread;
    private volatile boolean mRunning;

    // Mono 16-bit PCM at 44.1 kHz, written to the encoder's input.
    public AudioSource(int audioSource, Encoder.ByteBufferInput bufferProvider) {
        int minSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(audioSource, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minSize, mBufferSize) * 2);
        mBufferProvider = bufferProvider;
    }

    public void setErrorListener(Executor executor, Consumer<Throwable> listener) {
        mErrorExecutor = executor;
        mErrorListener = listener;
    }

    public void start() {
        mRunning = true;
        mAudioRecord.startRecording();
        mThread = new Thread(this::readLoop, "AudioSource");
        mThread.start();
    }

    private void readLoop() {
        byte[] buffer = new byte[mBufferSize];
        while (mRunning) {
            int read = mAudioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                mErrorExecutor.execute(() -> mErrorListener.accept(new IllegalStateException("AudioRecord read " + read)));
                return;
            }
            mBufferProvider.write(ByteBuffer.wrap(buffer, 0, read), SystemClock.uptimeMillis() * 1000);
            try {
                Thread.sleep(READ_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stop() {
        mRunning = false;
        if (mThread != null && mThread != Thread.currentThread()) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
            mAudioRecord.stop();
        }
    }

    public void release() {
        stop();
        mAudioRecord.release();
    }
}
