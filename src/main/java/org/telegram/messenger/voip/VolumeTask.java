package org.telegram.messenger.voip;

/**
 * Two ints around a long; the constructor and handler both take source, peerId, volume in that order.
 */
public final class VolumeTask implements Runnable {
    public final int volume;
    public final VoIPService service;
    public final int source;
    public final long peerId;

    public VolumeTask(VoIPService service, int source, long peerId, int volume) {
        this.service = service;
        this.source = source;
        this.peerId = peerId;
        this.volume = volume;
    }

    @Override
    public final void run() {
        VoIPService.applyVolume(this.service, this.source, this.peerId, this.volume);
    }
}
