package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Captures only the AudioManager. abandonAudioFocus on AudioFocusListener receives it when run.
 */
public final class AbandonAudioFocusTask implements Runnable {
    public final AudioManager audioManager;

    public AbandonAudioFocusTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        AudioFocusListener.abandonAudioFocus(this.audioManager);
    }
}
