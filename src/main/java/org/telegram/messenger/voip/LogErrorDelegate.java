package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Binds no service and holds no state, so one shared INSTANCE handles every reply through
 * logRequestError.
 */
public final class LogErrorDelegate implements RequestDelegate {
    public static final LogErrorDelegate INSTANCE = new LogErrorDelegate();

    private LogErrorDelegate() {}

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.logRequestError(response, error);
    }
}
