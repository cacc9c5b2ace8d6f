package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Captures only the AudioManager. abandonAudioFocus on VoIPService$1 receives it when run.
 */
public final class AudioManagerTaskB implements Runnable {
    public final AudioManager audioManager;

    public AudioManagerTaskB(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService$1.abandonAudioFocus(this.audioManager);
    }
}
