package org.telegram.messenger.voip;

/**
 * Uses the same argument order as BroadcastPartTask but routes to onCancelBroadcastPartRequest. The
 * int fixed at construction comes first.
 */
public final class CancelBroadcastPartTask implements NativeInstance.RequestBroadcastPartCallback {
    public final VoIPService service;
    public final int index;

    public CancelBroadcastPartTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(long timestamp, long duration, int channel, int quality) {
        VoIPService.onCancelBroadcastPartRequest(this.service, this.index, timestamp, duration, channel, quality);
    }
}
