/*
 * Closes the owning fragment when the action bar reports item id -1; any other id does nothing.
 */
package app.chat.ui;

class TitledListBackListener extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {
    final TitledListFragment owner;

    TitledListBackListener(TitledListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) owner.finishFragment();
    }
}
