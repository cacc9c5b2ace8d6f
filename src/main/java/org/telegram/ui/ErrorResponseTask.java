package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLResponse;

/**
 * Runnable that hands a request's captured error, response and flag to
 * RequestController.onErrorResponse when it runs.
 */
public final class ErrorResponseTask implements Runnable {
    public final RequestController owner;
    public final TLRPC$TL_error error;
    public final TLResponse response;
    public final boolean flag;

    public ErrorResponseTask(RequestController owner, TLRPC$TL_error error,
                              TLResponse response, boolean flag) {
        this.owner = owner;
        this.error = error;
        this.response = response;
        this.flag = flag;
    }

    @Override
    public final void run() {
        RequestController.onErrorResponse(owner, error, response, flag);
    }
}
