/*
 * Action bar item handler for ChannelListFragment: a click with id -1 finishes the fragment, and
 * every other id is ignored.
 */
package app.chat.ui;

class ActionBarBackHandler extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {
    final ChannelListFragment owner;

    ActionBarBackHandler(ChannelListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        }
    }
}
