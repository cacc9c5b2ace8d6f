package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_channels_getFullChannel;

/**
 * Captures the call's arguments so that callOnChatFullLoaded gets them back, in constructor order,
 * together with the response and error.
 */
public final class AccountRequestDelegate implements RequestDelegate {
    public final int accountId;
    public final boolean enabled;
    public final boolean retry;
    public final TLRPC$TL_channels_getFullChannel request;
    public final org.telegram.tgnet.TLChat context;
    public final String name;

    public AccountRequestDelegate(int accountId, TLRPC$TL_channels_getFullChannel request, org.telegram.tgnet.TLChat context, String name, boolean enabled, boolean retry) {
        this.accountId = accountId;
        this.request = request;
        this.context = context;
        this.name = name;
        this.enabled = enabled;
        this.retry = retry;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callOnChatFullLoaded(accountId, request, context, name, enabled, retry, res, error);
    }
}
