package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.tgnet.g5_2;

import java.util.ArrayList;
import java.util.List;

/** The line of a message popup that tells who has seen the message; no read receipts reach the app, so none are known. */
public class SeenUsersView extends TextView {

    public interface SeenCallback {
        void onSeenUsers(List<g5_2> users);
    }

    public SeenUsersView(Context context) {
        super(context);
    }

    public List<g5_2> getSeenUsers() {
        return new ArrayList<>();
    }

    /** No list arrives later, so the callback is never called. */
    public void setSeenCallback(SeenCallback callback) {
    }
}
