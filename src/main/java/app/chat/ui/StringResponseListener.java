package app.chat.ui;

public final class StringResponseListener implements w1.x_2.b_2 {
    public final ChannelListFragment owner;

    public StringResponseListener(ChannelListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object response) {
        // A non-String response throws ClassCastException. A null response passes through.
        ChannelListFragment.forwardParseChannels(owner, (String) response);
    }
}
