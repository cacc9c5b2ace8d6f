/*
 * Callback that stores a VoIPService and an int at construction, then forwards both, followed by
 * the timestamp, duration, channel and quality given to run, to
 * VoIPService.onBroadcastPartRequest.
 */
package org.telegram.messenger.voip;

public final class BroadcastPartTask implements NativeInstance.RequestBroadcastPartCallback {
    public final VoIPService service;
    public final int index;

    public BroadcastPartTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(long timestamp, long duration, int channel, int quality) {
        VoIPService.onBroadcastPartRequest(this.service, this.index, timestamp, duration, channel, quality);
    }
}
