/*
 * Packages a recorder and a ByteBuffer into a Runnable; run hands both, unchanged and in that
 * order, to the static AudioRecordJNI.onRecordData.
 */
package org.telegram.messenger.voip;

import java.nio.ByteBuffer;

public final class AudioRecordDataRunnable implements Runnable {
    public final ByteBuffer buffer;
    public final AudioRecordJNI audioRecord;

    public AudioRecordDataRunnable(AudioRecordJNI audioRecord, ByteBuffer buffer) {
        this.audioRecord = audioRecord;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        AudioRecordJNI.onRecordData(this.audioRecord, this.buffer);
    }
}
