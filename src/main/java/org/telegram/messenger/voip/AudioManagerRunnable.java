package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Unlike most tasks here, this holds only the AudioManager and no service reference.
 */
public final class AudioManagerRunnable implements Runnable {
    public final AudioManager audioManager;

    public AudioManagerRunnable(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.onAudioManagerTask(this.audioManager);
    }
}
