package org.telegram.messenger.voip;

/**
 * The service and int are fixed at construction and reach applyIntValue unchanged.
 */
public final class VoIPServiceIntRunnable implements Runnable {
    public final VoIPService service;
    public final int value;

    public VoIPServiceIntRunnable(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.applyIntValue(this.service, this.value);
    }
}
