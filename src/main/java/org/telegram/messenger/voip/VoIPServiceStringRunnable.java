package org.telegram.messenger.voip;

/**
 * The string reference is fixed at construction; run passes it on unchanged.
 */
public final class VoIPServiceStringRunnable implements Runnable {
    public final VoIPService service;
    public final String text;

    public VoIPServiceStringRunnable(VoIPService service, String text) {
        this.service = service;
        this.text = text;
    }

    @Override
    public final void run() {
        VoIPService.onStringTask(this.service, this.text);
    }
}
