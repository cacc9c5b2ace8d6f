package org.telegram.messenger.voip;

/**
 * The int is fixed at construction and passed unchanged to processIntValue.
 */
public final class VoIPServiceIntRunnableD implements Runnable {
    public final VoIPService service;
    public final int value;

    public VoIPServiceIntRunnableD(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.processIntValue(this.service, this.value);
    }
}
