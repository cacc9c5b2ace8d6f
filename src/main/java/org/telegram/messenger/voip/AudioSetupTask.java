/*
 * Runnable that keeps an AudioManager from construction and hands it to
 * VoIPService.configureAudioManager when run, with nothing else captured.
 */
package org.telegram.messenger.voip;

import android.media.AudioManager;

public final class AudioSetupTask implements Runnable {
    public final AudioManager audioManager;

    public AudioSetupTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.configureAudioManager(this.audioManager);
    }
}
