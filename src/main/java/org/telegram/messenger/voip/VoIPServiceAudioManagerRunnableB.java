package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Same shape as VoIPServiceAudioManagerRunnable but calls onServiceAudioManagerUpdate; choose the
 * class by the handler required.
 */
public final class VoIPServiceAudioManagerRunnableB implements Runnable {
    public final AudioManager audioManager;
    public final VoIPService service;

    public VoIPServiceAudioManagerRunnableB(VoIPService service, AudioManager audioManager) {
        this.service = service;
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.onServiceAudioManagerUpdate(this.service, this.audioManager);
    }
}
