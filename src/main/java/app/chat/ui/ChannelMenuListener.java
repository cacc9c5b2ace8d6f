package app.chat.ui;

import org.telegram.ui.ActionBar.ActionBar;

/** The TV channel list's action bar: the back button closes the screen. */
class ChannelMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final ChannelListFragment owner;

    ChannelMenuListener(ChannelListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        }
    }
}
