package app.chat.ui;

/**
 * Sends a response to ChannelResponseHandler along with the category id captured at construction.
 */
public final class ForwardingCallback implements rc.ResponseListener {
    public final int categoryId;
    public final ChannelResponseHandler owner;

    public ForwardingCallback(ChannelResponseHandler owner, int categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public final void onComplete(rc.ResponseData responseData) {
        ChannelResponseHandler.handleResponse(this.owner, this.categoryId, responseData);
    }
}
