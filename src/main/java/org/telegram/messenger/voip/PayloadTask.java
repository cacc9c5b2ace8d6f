/*
 * Payload callback that puts the service and the int fixed at construction ahead of the int code
 * and String payload it receives, then calls VoIPService.onSignalingPayload.
 */
package org.telegram.messenger.voip;

public final class PayloadTask implements NativeInstance.PayloadCallback {
    public final VoIPService service;
    public final int index;

    public PayloadTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(int code, String payload) {
        VoIPService.onSignalingPayload(this.service, this.index, code, payload);
    }
}
