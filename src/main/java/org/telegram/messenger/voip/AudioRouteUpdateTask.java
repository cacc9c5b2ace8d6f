package org.telegram.messenger.voip;

import android.media.AudioManager;

/**
 * Same shape as AudioRouteTask but calls updateAudioRoute; choose the
 * class by the handler required.
 */
public final class AudioRouteUpdateTask implements Runnable {
    public final AudioManager audioManager;
    public final VoIPService service;

    public AudioRouteUpdateTask(VoIPService service, AudioManager audioManager) {
        this.service = service;
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.updateAudioRoute(this.service, this.audioManager);
    }
}
