/*
 * Same action bar handling for ChatActivity: id -1 calls finishFragment on the owner, and a click
 * with any other id does nothing.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

public class ActionBarBackListener extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {
    final ChatActivity owner;

    public ActionBarBackListener(ChatActivity owner) {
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
