/*
 * Binds a VoIPService and an AudioManager into a Runnable whose run passes both, service first, to
 * the static VoIPService.applyAudioRoute.
 */
package org.telegram.messenger.voip;

import android.media.AudioManager;

public final class AudioRouteTask implements Runnable {
    public final AudioManager audioManager;
    public final VoIPService service;

    public AudioRouteTask(VoIPService service, AudioManager audioManager) {
        this.service = service;
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        VoIPService.applyAudioRoute(this.service, this.audioManager);
    }
}
