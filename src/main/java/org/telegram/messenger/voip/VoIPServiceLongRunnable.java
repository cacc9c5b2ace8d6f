package org.telegram.messenger.voip;

/**
 * Two ints around a long; the constructor and handler both take first, id, second in that order.
 */
public final class VoIPServiceLongRunnable implements Runnable {
    public final int second;
    public final VoIPService service;
    public final int first;
    public final long id;

    public VoIPServiceLongRunnable(VoIPService service, int first, long id, int second) {
        this.service = service;
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public final void run() {
        VoIPService.onLongTask(this.service, this.first, this.id, this.second);
    }
}
