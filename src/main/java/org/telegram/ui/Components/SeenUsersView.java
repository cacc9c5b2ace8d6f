package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.tgnet.g5_2;

import java.util.ArrayList;
import java.util.List;

/** The line of a message popup that tells who has seen the message; it tells its callback when the list is known. */
public class SeenUsersView extends TextView {

    /** Receives the users once they are known. */
    public interface SeenCallback {
        void onSeenUsers(List<g5_2> users);
    }

    private final ArrayList<g5_2> seenUsers = new ArrayList<>();
    private SeenCallback seenCallback;

    public SeenUsersView(Context context) {
        super(context);
    }

    public List<g5_2> getSeenUsers() {
        return seenUsers;
    }

    public void setSeenUsers(List<g5_2> users) {
        seenUsers.clear();
        seenUsers.addAll(users);
        setText(users.size() + " seen");
        if (seenCallback != null) {
            seenCallback.onSeenUsers(seenUsers);
        }
    }

    public void setSeenCallback(SeenCallback callback) {
        seenCallback = callback;
    }
}
