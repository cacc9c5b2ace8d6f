package app.autojoin;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_channels_joinChannel;
import org.telegram.tgnet.TLRPC$TL_contacts_resolveUsername;
import org.telegram.tgnet.TLRPC$TL_contacts_resolvedPeer;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_chatFull;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.tgnet.TLRPC$TL_channels_getFullChannel;
import org.telegram.tgnet.TLChat;

/** Joins the account to AppSettings' channels: resolves each, asks its full info, joins when not a member, loads it. */
public class AutoJoinManager {

    public static void start(int account) {
        for (String username : AppSettings.getAutoJoinChannels()) {
            TLRPC$TL_contacts_resolveUsername req = new TLRPC$TL_contacts_resolveUsername();
            req.username = username.trim();
            ConnectionsManager.send(account, req, (response, error) -> {
                if (error != null || ((TLRPC$TL_contacts_resolvedPeer) response).chats.isEmpty()) {
                    FileLog.e("auto-join: no channel " + req.username + (error != null ? ": " + error.text : ""));
                    return;
                }
                TLChat chat = ((TLRPC$TL_contacts_resolvedPeer) response).chats.get(0);
                MessagesController.getInstance(account).putChat(chat);
                TLRPC$TL_channels_getFullChannel full = new TLRPC$TL_channels_getFullChannel();
                full.channelId = chat.id;
                ConnectionsManager.send(account, full, new JoinCheckDelegate(AppSettings.isAutoJoinEnabled(), chat));
            });
        }
    }

    /** Joins when enabled and the account has left the channel. */
    static void handleChatFull(boolean enabled, TLChat chat, TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            FileLog.e("auto-join: " + chat.title + ": " + error.text);
            return;
        }
        int account = UserConfig.selectedAccount;
        TLChat current = ((TLRPC$TL_messages_chatFull) response).chat;
        MessagesController.getInstance(account).putChat(current);
        if (!current.left) {
            onJoined(account, current);
        } else if (enabled) {
            TLRPC$TL_channels_joinChannel req = new TLRPC$TL_channels_joinChannel();
            req.channelId = current.id;
            ConnectionsManager.send(account, req, JoinDelegate.INSTANCE);
        }
    }

    static void handleJoin(TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            FileLog.e("auto-join failed: " + error.text);
            return;
        }
        int account = UserConfig.selectedAccount;
        for (TLChat chat : ((TLRPC$TL_messages_messages) response).chats) {
            MessagesController.getInstance(account).putChat(chat);
            onJoined(account, chat);
        }
    }

    private static void onJoined(int account, TLChat chat) {
        ChatActions.loadFullChat(account, chat, chat.title, true, true);
        new ParticipantsLoadTask(account, chat).load();
    }
}
