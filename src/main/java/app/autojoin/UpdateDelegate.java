package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** Singleton RequestDelegate forwarding to ChatActions.callIgnoreVoidResult. */
public final class UpdateDelegate implements RequestDelegate {
    /**
     * Holds no state, so one shared instance serves all requests. Results go to
     * callIgnoreVoidResult.
     */
    public static final UpdateDelegate INSTANCE = new UpdateDelegate();

    private UpdateDelegate() {}

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callIgnoreVoidResult(res, error);
    }
}
