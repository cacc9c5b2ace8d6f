package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** Singleton RequestDelegate forwarding to AutoJoinManager.handleJoinError. */
public final class ResponseDelegate implements RequestDelegate {
    /**
     * Holds no state, so one shared instance handles every response and error.
     */
    public static final ResponseDelegate INSTANCE = new ResponseDelegate();

    private ResponseDelegate() {}

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        AutoJoinManager.handleJoinError(res, error);
    }
}
