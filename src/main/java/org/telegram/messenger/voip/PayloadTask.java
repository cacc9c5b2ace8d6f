package org.telegram.messenger.voip;

/**
 * The int fixed at construction goes first, ahead of the native callback's code and payload, so
 * onSignalingPayload sees all three.
 */
public final class PayloadTask implements NativeInstance.PayloadCallback {
    public final VoIPService service;
    public final int value;

    public PayloadTask(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run(int code, String payload) {
        VoIPService.onSignalingPayload(this.service, this.value, code, payload);
    }
}
