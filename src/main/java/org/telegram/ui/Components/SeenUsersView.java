package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_messages_getMessageReadParticipants;
import org.telegram.tgnet.TLUser;

import java.util.ArrayList;
import java.util.List;

/** The line of a message popup that tells who has seen the message: the members the server has read it for. */
public class SeenUsersView extends TextView {

    public interface SeenCallback {
        void onSeenUsers(List<TLUser> users);
    }

    private final MessageObject messageObject;
    private final ArrayList<TLUser> users = new ArrayList<>();

    public SeenUsersView(Context context, MessageObject messageObject) {
        super(context);
        this.messageObject = messageObject;
    }

    public List<TLUser> getSeenUsers() {
        return users;
    }

    /** Asks the server who has read the message; the callback gets them. */
    public void setSeenCallback(SeenCallback callback) {
        TLRPC$TL_messages_getMessageReadParticipants req = new TLRPC$TL_messages_getMessageReadParticipants();
        req.peer = messageObject.getDialogId();
        req.msg_id = messageObject.getId();
        ConnectionsManager.sendOnUi(messageObject.currentAccount, req, (response, error) -> {
            if (response instanceof TLRPC$TL_contacts_found found) {
                users.addAll(found.users);
                callback.onSeenUsers(users);
            }
        });
    }
}
