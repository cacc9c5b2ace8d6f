package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Pairs the service with one error, which is passed unchanged to handleRequestError when run.
 */
public final class ServiceErrorTaskC implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;

    public ServiceErrorTaskC(VoIPService service, TLRPC$TL_error error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public final void run() {
        VoIPService.handleRequestError(this.service, this.error);
    }
}
