package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Pairs the service with one error, which is handed unchanged to handleCallError when the Runnable
 * runs.
 */
public final class CallErrorTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;

    public CallErrorTask(VoIPService service, TLRPC$TL_error error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public final void run() {
        VoIPService.handleCallError(this.service, this.error);
    }
}
