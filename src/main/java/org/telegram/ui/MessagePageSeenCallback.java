package org.telegram.ui;

import org.telegram.tgnet.g5_2;
import org.telegram.ui.Components.MessagePageView;
import org.telegram.ui.Components.SeenUsersView;

import java.util.List;

/** Puts the users who have seen a message on the seen page of its popup once they are known. */
public record MessagePageSeenCallback(MessagePageView page) implements SeenUsersView.SeenCallback {

    @Override
    public void onSeenUsers(List<g5_2> users) {
        page.setSeenUsers(users);
    }
}
