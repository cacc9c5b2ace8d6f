package org.telegram.messenger.voip;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

/** Stand-in for the engine's audio playback: every 20 ms takes the engine's next buffer and writes it to an AudioTrack. */
public class AudioTrackJNI {

    final CallEngine engine;
    private AudioTrack audioTrack;
    private final ByteBuffer buffer = ByteBuffer.allocateDirect(AudioRecordJNI.FRAME_BYTES);
    private volatile boolean running;

    AudioTrackJNI(CallEngine engine) {
        this.engine = engine;
    }

    void start() {
        int size = Math.max(AudioTrack.getMinBufferSize(AudioRecordJNI.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), AudioRecordJNI.FRAME_BYTES * 2);
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, AudioRecordJNI.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            audioTrack.play();
        } catch (Exception e) {
            return;
        }
        running = true;
        CallEngine.queue.postRunnable(new AudioTrackDataRunnable(this));
    }

    static void onTrackData(AudioTrackJNI track) {
        if (!track.running) {
            return;
        }
        track.buffer.clear();
        int n = track.engine.fillPlayback(track.buffer);
        track.audioTrack.write(track.buffer, n, AudioTrack.WRITE_NON_BLOCKING);
        CallEngine.queue.postRunnable(new AudioTrackDataRunnable(track), 20);
    }

    void stop() {
        running = false;
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
        }
    }
}
