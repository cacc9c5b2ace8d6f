/*
 * Holds an AudioManager so that a later run can pass it to the static VoIPService.resetAudio; the
 * task keeps no other state.
 */
package org.telegram.messenger.voip;

import android.media.AudioManager;

public final class AudioResetTask implements Runnable {
    public final AudioManager audioManager;

    public AudioResetTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.resetAudio(this.audioManager);
    }
}
