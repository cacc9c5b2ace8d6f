/*
 * Adapts the native audio-levels callback to the service: each run passes the ids, levels and
 * voice arrays straight to the static VoIPService.onAudioLevels.
 */
package org.telegram.messenger.voip;

public final class MainAudioLevelsCallback implements NativeInstance.AudioLevelsCallback {
    public final VoIPService service;

    public MainAudioLevelsCallback(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(int[] ids, float[] levels, boolean[] voice) {
        VoIPService.onAudioLevels(this.service, ids, levels, voice);
    }
}
