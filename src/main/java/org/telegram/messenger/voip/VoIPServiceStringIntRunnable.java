package org.telegram.messenger.voip;

/**
 * Captures the string, then the int; the handler takes them in the same order as the constructor.
 */
public final class VoIPServiceStringIntRunnable implements Runnable {
    public final VoIPService service;
    public final String text;
    public final int value;

    public VoIPServiceStringIntRunnable(VoIPService service, String text, int value) {
        this.service = service;
        this.text = text;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.onStringIntTask(this.service, this.text, this.value);
    }
}
