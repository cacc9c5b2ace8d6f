package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Binds both service and AudioManager at construction; the handler receives these exact references
 * rather than fresh ones.
 */
public final class VoIPServiceAudioManagerRunnable implements Runnable {
    public final AudioManager audioManager;
    public final VoIPService service;

    public VoIPServiceAudioManagerRunnable(VoIPService service, AudioManager audioManager) {
        this.service = service;
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.onServiceAudioManagerTask(this.service, this.audioManager);
    }
}
