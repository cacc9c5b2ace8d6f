package androidx.camera.video.internal.encoder;

import android.view.Surface;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Camera library replacement: a video or audio encoder. */
public interface Encoder {
    EncoderInput getInput();

    void setEncoderCallback(EncoderCallback encoderCallback, Executor executor);

    void start();

    void stop(long stopTimeUs);

    void pause();

    void release();

    ListenableFuture<Void> getReleasedFuture();

    /** Where the encoder's input comes in. */
    interface EncoderInput {
    }

    /** Input through a Surface that producers draw frames into. */
    interface SurfaceInput extends EncoderInput {
        void setOnSurfaceUpdateListener(Executor executor, OnSurfaceUpdateListener listener);

        /** Told of the input Surface, first and whenever it changes. */
        interface OnSurfaceUpdateListener {
            void onSurfaceUpdate(Surface surface);
        }
    }

    /** Input of raw bytes (PCM audio). */
    interface ByteBufferInput extends EncoderInput {
        void write(ByteBuffer data, long presentationTimeUs);
    }
}
