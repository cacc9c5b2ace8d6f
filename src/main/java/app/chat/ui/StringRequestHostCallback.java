/*
 * Volley success listener that casts the response to String and passes it to
 * ChannelListFragment.forwardParseChannels for its owner.
 */
package app.chat.ui;

public final class StringRequestHostCallback implements com.android.volley.Response.Listener {
    public final ChannelListFragment owner;

    public StringRequestHostCallback(ChannelListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        ChannelListFragment.forwardParseChannels(this.owner, (String) obj);
    }
}
