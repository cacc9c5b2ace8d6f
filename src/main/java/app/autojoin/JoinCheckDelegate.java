package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Passes enabled and the chat first, then the network result and error, to
 * handleChatFull.
 */
public final class JoinCheckDelegate implements RequestDelegate {
    public final org.telegram.tgnet.TLChat chat;
    public final boolean enabled;

    public JoinCheckDelegate(boolean enabled, org.telegram.tgnet.TLChat chat) {
        this.enabled = enabled;
        this.chat = chat;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        AutoJoinManager.handleChatFull(enabled, chat, res, error);
    }
}
