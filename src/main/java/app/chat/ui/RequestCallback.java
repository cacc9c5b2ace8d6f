package app.chat.ui;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.e0_2;

/**
 * Stateless singleton that passes response and error unchanged to StickersDialog.handleResponse.
 */
public final class RequestCallback implements RequestDelegate {
    public static final RequestCallback INSTANCE = new RequestCallback();

    private RequestCallback() {
    }

    @Override
    public final void run(e0_2 response, TLRPC$TL_error error) {
        StickersDialog.handleResponse(response, error);
    }
}
