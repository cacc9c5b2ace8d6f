/*
 * Runnable that, when run, calls the static AudioTrackJNI.onTrackData with the track captured at
 * construction.
 */
package org.telegram.messenger.voip;

public final class AudioTrackDataRunnable implements Runnable {
    public final AudioTrackJNI audioTrack;

    public AudioTrackDataRunnable(AudioTrackJNI audioTrack) {
        this.audioTrack = audioTrack;
    }

    @Override
    public final void run() {
        AudioTrackJNI.onTrackData(this.audioTrack);
    }
}
