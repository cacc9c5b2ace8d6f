package org.telegram.messenger.voip;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

/** Stand-in for the engine's audio capture: reads the microphone through AudioRecord every 20 ms and hands each buffer to the engine. */
public class AudioRecordJNI {

    static final int SAMPLE_RATE = 48000;
    static final int FRAME_BYTES = SAMPLE_RATE / 50 * 2;

    final CallEngine engine;
    private AudioRecord audioRecord;
    private final ByteBuffer buffer = ByteBuffer.allocateDirect(FRAME_BYTES);
    private volatile boolean running;

    AudioRecordJNI(CallEngine engine) {
        this.engine = engine;
    }

    void start() {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME_BYTES * 2);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
        } catch (Exception e) {
            return;
        }
        running = true;
        CallEngine.queue.postRunnable(this::read);
    }

    private void read() {
        if (!running) {
            return;
        }
        buffer.clear();
        int n = audioRecord.read(buffer, FRAME_BYTES);
        if (n > 0) {
            buffer.limit(n);
            CallEngine.queue.postRunnable(new AudioRecordDataRunnable(this, buffer));
        }
        CallEngine.queue.postRunnable(this::read, 20);
    }

    static void onRecordData(AudioRecordJNI record, ByteBuffer buffer) {
        if (record.running) {
            // Recorded audio goes no further than the engine's byte count and level meter: nothing
            // is encoded or sent to the other side.
            record.engine.onRecordedData(buffer);
        }
    }

    void stop() {
        running = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
    }
}
