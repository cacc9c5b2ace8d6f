/*
 * Request callback that passes each response and error, unchanged, to VoIPService.ignoreReply; it
 * binds no service, so one object serves every request.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Stateless shared INSTANCE; differs from LogErrorDelegate only in calling
 * ignoreReply.
 */
public final class IgnoreReplyDelegate implements RequestDelegate {
    public static final IgnoreReplyDelegate INSTANCE = new IgnoreReplyDelegate();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private IgnoreReplyDelegate() {}

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.ignoreReply(response, error);
    }
}
