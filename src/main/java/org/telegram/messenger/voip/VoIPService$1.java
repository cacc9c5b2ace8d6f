package org.telegram.messenger.voip;

import android.media.AudioManager;

import org.telegram.messenger.AndroidUtilities;

/** The call's audio-focus listener: a loss of focus holds the microphone, its return gives it back. */
public class VoIPService$1 implements AudioManager.OnAudioFocusChangeListener {

    /** The running call's listener, which holds the focus. */
    static volatile VoIPService$1 current;

    final VoIPService service;
    int lastFocusChange;

    VoIPService$1(VoIPService service) {
        this.service = service;
        current = this;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        lastFocusChange = focusChange;
        AndroidUtilities.runOnUIThread(new ServiceTaskC(this));
    }

    static void handleAudioFocusChange(VoIPService$1 listener) {
        int change = listener.lastFocusChange;
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            AndroidUtilities.runOnUIThread(new VoIPServicePauseRunnable(listener.service));
        } else if (change == AudioManager.AUDIOFOCUS_GAIN) {
            AndroidUtilities.runOnUIThread(new VoIPServiceResumeRunnable(listener.service));
        }
    }

    static void abandonAudioFocus(AudioManager am) {
        VoIPService$1 listener = current;
        if (listener != null) {
            am.abandonAudioFocus(listener);
            current = null;
        }
    }
}
