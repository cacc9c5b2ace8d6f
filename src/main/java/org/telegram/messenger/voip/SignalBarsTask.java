package org.telegram.messenger.voip;

/**
 * The service and int are fixed at construction and reach applySignalBars unchanged.
 */
public final class SignalBarsTask implements Runnable {
    public final VoIPService service;
    public final int count;

    public SignalBarsTask(VoIPService service, int count) {
        this.service = service;
        this.count = count;
    }

    @Override
    public final void run() {
        VoIPService.applySignalBars(this.service, this.count);
    }
}
