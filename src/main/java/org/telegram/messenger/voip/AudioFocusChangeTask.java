/*
 * Runnable that holds one AudioFocusListener and, when run, passes it to the static
 * AudioFocusListener.handleAudioFocusChange, with no other state.
 */
package org.telegram.messenger.voip;

public final class AudioFocusChangeTask implements Runnable {
    public final AudioFocusListener listener;

    public AudioFocusChangeTask(AudioFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        AudioFocusListener.handleAudioFocusChange(this.listener);
    }
}
