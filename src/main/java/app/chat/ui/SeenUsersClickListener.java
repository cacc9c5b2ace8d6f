package app.chat.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLUser;
import org.telegram.ui.Components.MessagePageView;

/** A tap on the seen-users line of a popup page shows the users in a sheet. */
public final class SeenUsersClickListener implements MessagePageView.UsersClickListener {
    public final ReactionsPagerAdapter adapter;

    public SeenUsersClickListener(ReactionsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUsersClick(MessagePageView view, ArrayList<TLUser> users) {
        ReactionsPagerAdapter.forwardShowSeenUsers(adapter, view, users);
    }
}
