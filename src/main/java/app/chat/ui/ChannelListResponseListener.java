/*
 * Receives a Volley response, casts it to String and hands it, with the owning fragment, to
 * ChannelListFragment.forwardParseChannels.
 */
package app.chat.ui;

public final class ChannelListResponseListener implements com.android.volley.Response.Listener {
    public final ChannelListFragment owner;

    public ChannelListResponseListener(ChannelListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        ChannelListFragment.forwardParseChannels(owner, (String) response);
    }
}
