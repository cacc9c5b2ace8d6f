package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** RequestDelegate that bridges to ParticipantsLoadTask.postResult. */
public final class ParticipantsDelegate implements RequestDelegate {
    /**
     * Passes the owning task, then the response and error, to postResult in that order.
     */
    public final ParticipantsLoadTask owner;

    public ParticipantsDelegate(ParticipantsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ParticipantsLoadTask.postResult(owner, res, error);
    }
}
