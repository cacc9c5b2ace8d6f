package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** Singleton RequestDelegate forwarding to ChatActions.callIgnoreVoidResult. */
public final class VoidResultDelegate implements RequestDelegate {
    /**
     * Holds no state, so one shared instance serves all requests. Results go to
     * callIgnoreVoidResult.
     */
    public static final VoidResultDelegate INSTANCE = new VoidResultDelegate();

    private VoidResultDelegate() {}

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callIgnoreVoidResult(res, error);
    }
}
