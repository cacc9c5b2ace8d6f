package org.telegram.messenger.voip;

/**
 * first and second keep constructor order in the call, so swapping arguments at a call site
 * silently swaps them.
 */
public final class VoIPServiceIntPairRunnable implements Runnable {
    public final int second;
    public final VoIPService service;
    public final int first;

    public VoIPServiceIntPairRunnable(VoIPService service, int first, int second) {
        this.service = service;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        VoIPService.onIntPairTask(this.service, this.first, this.second);
    }
}
