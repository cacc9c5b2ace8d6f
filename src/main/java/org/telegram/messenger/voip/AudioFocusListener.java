/*
 * Receives audio-focus changes for a call and turns each loss or gain into the service's pause or
 * resume runnable on the UI thread. The newest listener is kept in the static current field, and
 * abandonAudioFocus releases focus through that field and then clears it.
 */
package org.telegram.messenger.voip;

import android.media.AudioManager;

import org.telegram.messenger.AndroidUtilities;

/** The call's audio-focus listener: a loss of focus holds the microphone, its return gives it back. */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /** The running call's listener, which holds the focus. */
    static volatile AudioFocusListener current;

    final VoIPService service;
    int lastFocusChange;

    AudioFocusListener(VoIPService service) {
        this.service = service;
        // A new listener replaces the previous one as current.
        current = this;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only the latest value is kept, so if two changes arrive before the task runs, both runs
        // act on the last one.
        lastFocusChange = focusChange;
        AndroidUtilities.runOnUIThread(new AudioFocusChangeTask(this));
    }

    static void handleAudioFocusChange(AudioFocusListener listener) {
        int change = listener.lastFocusChange;
        // Other changes, such as a loss that allows ducking, are ignored.
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            AndroidUtilities.runOnUIThread(new VoIPServicePauseRunnable(listener.service));
        } else if (change == AudioManager.AUDIOFOCUS_GAIN) {
            AndroidUtilities.runOnUIThread(new VoIPServiceResumeRunnable(listener.service));
        }
    }

    static void abandonAudioFocus(AudioManager am) {
        AudioFocusListener listener = current;
        if (listener != null) {
            am.abandonAudioFocus(listener);
            // Cleared after abandoning, so a second call does nothing until a new listener is
            // built.
            current = null;
        }
    }
}
