package org.telegram.messenger.voip;

/**
 * Like AudioLevelsCallbackA, but passes an int fixed at construction ahead of the three arrays.
 */
public final class AudioLevelsCallbackB implements NativeInstance.AudioLevelsCallback {
    public final int value;
    public final VoIPService service;

    public AudioLevelsCallbackB(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run(int[] ids, float[] levels, boolean[] voice) {
        VoIPService.onIndexedAudioLevels(this.service, this.value, ids, levels, voice);
    }
}
