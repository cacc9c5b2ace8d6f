package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** Singleton RequestDelegate forwarding to AutoJoinManager.handleJoin. */
public final class JoinDelegate implements RequestDelegate {
    /**
     * Holds no state, so one shared instance handles every response and error.
     */
    public static final JoinDelegate INSTANCE = new JoinDelegate();

    private JoinDelegate() {}

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        AutoJoinManager.handleJoin(res, error);
    }
}
