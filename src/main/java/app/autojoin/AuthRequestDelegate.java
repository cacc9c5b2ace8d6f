package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Passes enabled and the stored object first, then the network result and error, to
 * handleChatFullAlt.
 */
public final class AuthRequestDelegate implements RequestDelegate {
    public final org.telegram.tgnet.TLChat response;
    public final boolean enabled;

    public AuthRequestDelegate(boolean enabled, org.telegram.tgnet.TLChat response) {
        this.enabled = enabled;
        this.response = response;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        AutoJoinManager.handleChatFullAlt(enabled, response, res, error);
    }
}
