package org.telegram.ui;

import org.telegram.tgnet.g5_2;
import org.telegram.ui.Components.MessagePageView;
import org.telegram.ui.Components.SeenUsersView;

import java.util.List;

/** Puts the users who have seen a message on the seen page of its popup once they are known. */
public class MessagePageSeenCallback implements SeenUsersView.SeenCallback {

    public final MessagePageView page;

    public MessagePageSeenCallback(MessagePageView page) {
        this.page = page;
    }

    @Override
    public void onSeenUsers(List<g5_2> users) {
        page.setSeenUsers(users);
    }
}
