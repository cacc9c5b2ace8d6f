package app.chat.ui;

/** Loads a TV category's channels into a titled list once it is laid out. */
class ChannelLoader {

    final TitledListFragment fragment;
    final int categoryId;

    ChannelLoader(TitledListFragment fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        fragment.fragmentView.post(new ChannelLoadRunnable(this));
    }

    static void load(ChannelLoader owner) {
        new StringRequestClient("channel_list/" + owner.categoryId, new ForwardingCallback(new ChannelResponseHandler(owner.fragment), owner.categoryId));
    }
}
