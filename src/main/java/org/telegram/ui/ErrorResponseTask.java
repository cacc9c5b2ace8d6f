/*
 * Defers handling of a request's outcome: the task is built with the result values, and the
 * handler sees them only when the runnable is finally run, wherever it was posted.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Runnable that hands a request's captured error, response and flag to
 * UsersSelectActivity.onErrorResponse when it runs.
 */
public final class ErrorResponseTask implements Runnable {
    public final UsersSelectActivity owner;
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final boolean flag;

    public ErrorResponseTask(UsersSelectActivity owner, TLRPC$TL_error error,
                              TLObject response, boolean flag) {
        this.owner = owner;
        this.error = error;
        this.response = response;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The same owner and values are passed each time run is called; the task never clears
        // them.
        UsersSelectActivity.onErrorResponse(owner, error, response, flag);
    }
}
