/*
 * Current-time callback that forwards the long time it receives, after the VoIPService and int
 * fixed at construction, to VoIPService.onCurrentTimeRequest.
 */
package org.telegram.messenger.voip;

public final class TimeCallbackTask implements NativeInstance.RequestCurrentTimeCallback {
    public final VoIPService service;
    public final int index;

    public TimeCallbackTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(long time) {
        VoIPService.onCurrentTimeRequest(this.service, this.index, time);
    }
}
