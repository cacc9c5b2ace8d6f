package org.telegram.messenger.voip;

/**
 * Like MainAudioLevelsCallback, but passes an int fixed at construction ahead of the three arrays.
 */
public final class IndexedAudioLevelsCallback implements NativeInstance.AudioLevelsCallback {
    public final int index;
    public final VoIPService service;

    public IndexedAudioLevelsCallback(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(int[] ids, float[] levels, boolean[] voice) {
        VoIPService.onIndexedAudioLevels(this.service, this.index, ids, levels, voice);
    }
}
