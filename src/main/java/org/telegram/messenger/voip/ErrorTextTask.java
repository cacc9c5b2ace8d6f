package org.telegram.messenger.voip;

/**
 * The string reference is fixed at construction; run passes it on unchanged.
 */
public final class ErrorTextTask implements Runnable {
    public final VoIPService service;
    public final String error;

    public ErrorTextTask(VoIPService service, String error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public final void run() {
        VoIPService.failWithText(this.service, this.error);
    }
}
