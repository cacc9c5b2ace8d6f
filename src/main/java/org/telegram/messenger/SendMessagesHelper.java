/*
 * Builds send and forward requests for one account and sends them through ConnectionsManager. Each
 * successful answer goes through onSent, which caches the answer's users and chats and then posts
 * didReceiveNewMessages with the new messages on the UI thread. An error answer posts nothing.
 */
package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_messages_forwardMessages;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.tgnet.TLRPC$TL_messages_sendMessage;

import java.util.ArrayList;

/** Sends the account's messages to the server; the sent messages go to the open chats. */
public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static SendMessagesHelper getInstance(int num) {
        return UserConfig.perAccount(Instance, num, SendMessagesHelper::new);
    }

    /** 0: a message gets its id only from the server's answer. */
    public int getSendingMessageId(long dialogId) {
        return 0;
    }

    private SendMessagesHelper(int account) {
        currentAccount = account;
    }

    public void sendMessage(String message, long peer, Object replyToMsg, Object replyToTopMsg, Object webPage, boolean searchLinks,
                            Object entities, Object replyMarkup, Object params, boolean notify, int scheduleDate, Object sendAnimationData, boolean updateStickersOrder) {
        // Only the text and the peer go into the request.
        TLRPC$TL_messages_sendMessage req = new TLRPC$TL_messages_sendMessage();
        req.peer = peer;
        req.message = message;
        ConnectionsManager.send(currentAccount, req, (response, error) -> onSent(response));
    }

    /** Grouped by the dialog they come from. */
    public int sendMessage(ArrayList<MessageObject> messages, long peer, boolean forwardFromMyName, boolean hideCaption, boolean notify, int scheduleDate) {
        // Runs of messages from the same dialog share one request. Messages from dialogs A, A, B,
        // A give three requests: A with two ids, B with one, and A with one. The first send(req)
        // gets null and does nothing. An empty list sends nothing, and 0 is always returned.
        TLRPC$TL_messages_forwardMessages req = null;
        for (MessageObject message : messages) {
            if (req == null || req.from_peer != message.getDialogId()) {
                send(req);
                req = new TLRPC$TL_messages_forwardMessages();
                req.from_peer = message.getDialogId();
                req.to_peer = peer;
            }
            req.id.add(message.getId());
        }
        send(req);
        return 0;
    }

    private void send(TLRPC$TL_messages_forwardMessages req) {
        if (req != null) {
            ConnectionsManager.send(currentAccount, req, (response, error) -> onSent(response));
        }
    }

    private void onSent(Object response) {
        if (response instanceof TLRPC$TL_messages_messages res) {
            // Peers are cached before the post, so observers can resolve the new messages' senders
            // and chats.
            MessagesController.getInstance(currentAccount).putPeers(res.users, res.chats);
            NotificationCenter.postOnUi(currentAccount, NotificationCenter.didReceiveNewMessages, res.messages);
        }
    }
}
