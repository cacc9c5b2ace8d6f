package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_channels_getFullChannel;

/**
 * Captures the call's arguments so that callOnChatFullLoaded gets them back, in constructor order,
 * together with the response and error.
 */
public final class ChatFullDelegate implements RequestDelegate {
    public final int accountId;
    public final boolean withMessages;
    public final boolean retry;
    public final TLRPC$TL_channels_getFullChannel request;
    public final org.telegram.tgnet.TLChat chat;
    public final String name;

    public ChatFullDelegate(int accountId, TLRPC$TL_channels_getFullChannel request, org.telegram.tgnet.TLChat chat, String name, boolean withMessages, boolean retry) {
        this.accountId = accountId;
        this.request = request;
        this.chat = chat;
        this.name = name;
        this.withMessages = withMessages;
        this.retry = retry;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callOnChatFullLoaded(accountId, request, chat, name, withMessages, retry, res, error);
    }
}
