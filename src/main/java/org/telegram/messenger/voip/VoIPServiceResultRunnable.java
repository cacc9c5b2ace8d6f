package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Carries an already received response and error so they can be handled later, on whichever thread
 * runs this task.
 */
public final class VoIPServiceResultRunnable implements Runnable {
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final VoIPService service;
    public final boolean flag;

    /**
     * Order is response, error, flag, matching onRequestResult.
     */
    public VoIPServiceResultRunnable(VoIPService service, TLObject response, TLRPC$TL_error error, boolean flag) {
        this.service = service;
        this.response = response;
        this.error = error;
        this.flag = flag;
    }

    @Override
    public final void run() {
        VoIPService.onRequestResult(this.service, this.response, this.error, this.flag);
    }
}
