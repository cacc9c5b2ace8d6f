package app.autojoin;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_channels_getParticipants;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLUser;
import org.telegram.tgnet.TLChat;

import java.util.ArrayList;

/** Loads a channel's members: the answer is handled on the UI thread, which caches the users. */
public class ParticipantsLoadTask {

    private static final int PAGE = 200;

    public final int account;
    public final TLChat chat;
    public final ArrayList<TLUser> participants = new ArrayList<>();

    public ParticipantsLoadTask(int account, TLChat chat) {
        this.account = account;
        this.chat = chat;
    }

    public void load() {
        TLRPC$TL_channels_getParticipants req = new TLRPC$TL_channels_getParticipants();
        req.channelId = chat.id;
        req.offset = participants.size();
        req.limit = PAGE;
        ConnectionsManager.send(account, req, new ParticipantsDelegate(this));
    }

    static void postResult(ParticipantsLoadTask owner, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(new ParticipantsResultTask(owner, error, response));
    }

    static void handleResult(ParticipantsLoadTask owner, TLRPC$TL_error error, TLObject response) {
        if (error != null) {
            FileLog.e("members of " + owner.chat.title + ": " + error.text);
            return;
        }
        TLRPC$TL_contacts_found result = (TLRPC$TL_contacts_found) response;
        MessagesController controller = MessagesController.getInstance(owner.account);
        for (TLUser user : result.users) {
            if (controller.getUser(user.id) == null) {
                controller.putUser(user);
            }
        }
        owner.participants.addAll(result.users);
        if (!result.users.isEmpty() && owner.participants.size() < result.count) {
            owner.load();
        }
    }
}
