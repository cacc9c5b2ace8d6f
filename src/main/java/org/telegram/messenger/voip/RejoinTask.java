package org.telegram.messenger.voip;

/**
 * The int is fixed at construction and passed unchanged to rejoin.
 */
public final class RejoinTask implements Runnable {
    public final VoIPService service;
    public final int index;

    public RejoinTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        VoIPService.rejoin(this.service, this.index);
    }
}
