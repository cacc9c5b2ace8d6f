package org.telegram.messenger.voip;

/**
 * Uses the same argument order as BroadcastPartTask but routes to onOtherBroadcastPartRequest. The
 * int fixed at construction comes first.
 */
public final class BroadcastPartTaskB implements NativeInstance.RequestBroadcastPartCallback {
    public final VoIPService service;
    public final int value;

    public BroadcastPartTaskB(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run(long timestamp, long duration, int channel, int quality) {
        VoIPService.onOtherBroadcastPartRequest(this.service, this.value, timestamp, duration, channel, quality);
    }
}
