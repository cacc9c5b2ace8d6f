package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Pairs the service with one error and hands both, unchanged, to onConfirmPhoneCallError when run.
 */
public final class ConfirmCallErrorTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;

    public ConfirmCallErrorTask(VoIPService service, TLRPC$TL_error error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public final void run() {
        VoIPService.onConfirmPhoneCallError(this.service, this.error);
    }
}
