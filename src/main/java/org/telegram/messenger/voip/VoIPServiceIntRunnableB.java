package org.telegram.messenger.voip;

/**
 * The int is captured when the task is built, not read when it runs.
 */
public final class VoIPServiceIntRunnableB implements Runnable {
    public final VoIPService service;
    public final int value;

    public VoIPServiceIntRunnableB(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.handleIntValue(this.service, this.value);
    }
}
