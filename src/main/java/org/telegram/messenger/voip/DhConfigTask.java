package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Carries an already received response and error so they can be handled later, on whichever thread
 * runs this task.
 */
public final class DhConfigTask implements Runnable {
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final VoIPService service;
    public final boolean outgoing;

    /**
     * Order is response, error, outgoing, matching onDhConfig.
     */
    public DhConfigTask(VoIPService service, TLObject response, TLRPC$TL_error error, boolean outgoing) {
        this.service = service;
        this.response = response;
        this.error = error;
        this.outgoing = outgoing;
    }

    @Override
    public final void run() {
        VoIPService.onDhConfig(this.service, this.response, this.error, this.outgoing);
    }
}
