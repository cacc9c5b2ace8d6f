package org.telegram.messenger.voip;

/**
 * Places the int fixed at construction before the time the native callback reports, then calls
 * onCurrentTimeRequest.
 */
public final class TimeCallbackTask implements NativeInstance.RequestCurrentTimeCallback {
    public final VoIPService service;
    public final int value;

    public TimeCallbackTask(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run(long time) {
        VoIPService.onCurrentTimeRequest(this.service, this.value, time);
    }
}
