package app.chat.ui;

/**
 * Sends a response to ChannelResponseHandler along with the number captured at construction.
 */
public final class ForwardingCallback implements rc.ResponseListener {
    public final int number;
    public final ChannelResponseHandler owner;

    public ForwardingCallback(ChannelResponseHandler owner, int volleyErrorCode) {
        this.owner = owner;
        this.number = volleyErrorCode;
    }

    @Override
    public final void onComplete(rc.ResponseData responseData) {
        ChannelResponseHandler.handleResponse(this.owner, this.number, responseData);
    }
}
