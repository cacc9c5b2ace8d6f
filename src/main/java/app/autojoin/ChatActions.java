package app.autojoin;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_channels_readHistory;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_vector_int;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLRPC$TL_messages_chatFull;
import org.telegram.tgnet.TLRPC$TL_messages_getMessagesViews;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.tgnet.TLRPC$TL_channels_getFullChannel;
import org.telegram.tgnet.TLRPC$TL_channels_getHistory;
import org.telegram.tgnet.TLChat;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Background requests for a channel: full info, latest messages, their views, and marking them read. */
public class ChatActions {

    /** Newest first. */
    public static final ConcurrentHashMap<Long, ArrayList<TLMessage>> loadedMessages = new ConcurrentHashMap<>();
    /** Per channel; older answers are stale. */
    private static final ConcurrentHashMap<Long, Integer> lastRequestIds = new ConcurrentHashMap<>();
    private static final AtomicInteger lastRequestId = new AtomicInteger();

    /** withMessages: the messages load next; with retry a failure is asked once more. */
    public static void loadFullChat(int account, TLChat chat, String name, boolean withMessages, boolean retry) {
        TLRPC$TL_channels_getFullChannel req = new TLRPC$TL_channels_getFullChannel();
        req.channelId = chat.id;
        ConnectionsManager.send(account, req, new ChatFullDelegate(account, req, chat, name, withMessages, retry));
    }

    static void callOnChatFullLoaded(int account, TLRPC$TL_channels_getFullChannel request, TLChat chat, String name, boolean withMessages, boolean retry, TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            if (retry) {
                ConnectionsManager.send(account, request, new ChatFullDelegate(account, request, chat, name, withMessages, false));
            } else {
                FileLog.e("full info of " + name + ": " + error.text);
            }
            return;
        }
        TLChat full = ((TLRPC$TL_messages_chatFull) response).chat;
        MessagesController.getInstance(account).putChat(full);
        if (withMessages) {
            loadMessages(account, full.id, 20);
        }
    }

    /** Only the latest request's answer is kept. */
    public static void loadMessages(int account, long chatId, int limit) {
        TLRPC$TL_channels_getHistory req = new TLRPC$TL_channels_getHistory();
        req.channelId = chatId;
        req.limit = limit;
        int requestId = lastRequestId.incrementAndGet();
        lastRequestIds.put(chatId, requestId);
        ConnectionsManager.send(account, req, new MessagesDelegate(req, requestId));
    }

    static void callOnMessagesLoaded(TLRPC$TL_channels_getHistory request, int requestId, TLObject response, TLRPC$TL_error error) {
        int account = UserConfig.selectedAccount;
        if (error != null || lastRequestIds.getOrDefault(request.channelId, 0) != requestId) {
            if (error != null) {
                FileLog.e("messages of " + request.channelId + ": " + error.text);
            }
            return;
        }
        ArrayList<TLMessage> messages = ((TLRPC$TL_messages_messages) response).messages;
        loadedMessages.put(request.channelId, messages);
        if (messages.isEmpty()) {
            return;
        }
        // the account has seen them: count its views and mark them read
        TLRPC$TL_messages_getMessagesViews views = new TLRPC$TL_messages_getMessagesViews();
        views.peerId = request.channelId;
        for (TLMessage message : messages) {
            views.id.add(message.id);
        }
        ConnectionsManager.send(account, views, new ViewsDelegate(request));
        TLRPC$TL_channels_readHistory read = new TLRPC$TL_channels_readHistory();
        read.channelId = request.channelId;
        read.maxId = messages.get(0).id;
        ConnectionsManager.send(account, read, VoidResultDelegate.INSTANCE);
    }

    static void callOnViewsLoaded(TLRPC$TL_channels_getHistory request, TLObject response, TLRPC$TL_error error) {
        ArrayList<TLMessage> messages = loadedMessages.get(request.channelId);
        if (error != null || messages == null) {
            return;
        }
        ArrayList<Integer> views = ((TLRPC$TL_vector_int) response).objects;
        for (int i = 0; i < views.size() && i < messages.size(); i++) {
            messages.get(i).views = views.get(i);
        }
    }

    /** Only a failure is logged. */
    static void callIgnoreVoidResult(TLObject response, TLRPC$TL_error error) {
        if (error != null) {
            FileLog.e("request failed: " + error.text);
        }
    }
}
