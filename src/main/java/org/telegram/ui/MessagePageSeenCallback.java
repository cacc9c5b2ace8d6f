package org.telegram.ui;

import org.telegram.tgnet.TLUser;
import org.telegram.ui.Components.MessagePageView;
import org.telegram.ui.Components.SeenUsersView;

import java.util.List;

/** Puts the users who have seen a message on the seen page of its popup once they are known. */
public record MessagePageSeenCallback(MessagePageView page) implements SeenUsersView.SeenCallback {

    @Override
    public void onSeenUsers(List<TLUser> users) {
        page.setSeenUsers(users);
    }
}
