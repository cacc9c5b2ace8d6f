package app.chat.ui;

/** Loads a TV category's channels into a titled list once it is laid out. */
class ChannelOwner {

    final TitledListFragment fragment;
    final int categoryId;

    ChannelOwner(TitledListFragment fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        fragment.fragmentView.post(new OwnerRunnable(this));
    }

    static void runOwnerTask(ChannelOwner owner) {
        new StringRequestClient("channel_list/" + owner.categoryId, new ForwardingCallback(new ChannelResponseHandler(owner.fragment), owner.categoryId));
    }
}
